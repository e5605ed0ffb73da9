package com.belvinex.flowerphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;

/**
 * Grid of the pictures saved by EditframeAct; tapping one opens ImgViewActivity with every path
 * under "filepath" and the tapped index under "position".
 */
public class ImgGridViewAct extends Activity {
    String[] filepath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview);

        // Before the first save the folder does not exist, listFiles returns null and the grid
        // stays empty.
        File[] files = EditframeAct.folder().listFiles();
        if (files != null) {
            filepath = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                filepath[i] = files[i].getAbsolutePath();
            }
        }

        GridView grid = findViewById(R.id.gridview);
        grid.setAdapter(new GridViewAdapter(this, filepath));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(ImgGridViewAct.this, ImgViewActivity.class);
                i.putExtra("filepath", filepath);
                i.putExtra("position", position);
                startActivity(i);
            }
        });
    }
}
