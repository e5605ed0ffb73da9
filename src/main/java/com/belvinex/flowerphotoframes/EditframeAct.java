/*
 * Builds the framed picture once, in onCreate. The photo is copied into a mutable ARGB_8888
 * bitmap, and the frame chosen from FRAMES by the intent's "pos" extra is drawn over all of it, so
 * the result keeps the photo's size. The save button writes that same bitmap as a JPEG into a new
 * file under folder(). It then records the file in the static file and filepath fields before
 * starting the next screen. Those statics, together with folder(), are how the later screens find
 * what was saved.
 */
package com.belvinex.flowerphotoframes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Draws the photo kept in SelectphotoActivity.selectedBitmap under frame number "pos" and, on
 * save, writes the result as a new image file into folder(), then opens Saveactivity.
 */
public class EditframeAct extends AppCompatActivity {
    /** Frame images in the order of FramelistAct's thumbnails image1 to image25. */
    static final int[] FRAMES = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
            R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9,
            R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14,
            R.drawable.frame15, R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19,
            R.drawable.frame20, R.drawable.frame21, R.drawable.frame22, R.drawable.frame23, R.drawable.frame24,
            R.drawable.frame25};
    /** The last saved picture, read by Saveactivity. */
    static String filepath;
    /**
     * The File behind filepath, assigned right after the unique file is created and before the
     * JPEG is written into it.
     */
    static File file;
    /**
     * The photo with the frame painted on; kept as a field so the save listener compresses exactly
     * the pixels the ImageView shows.
     */
    Bitmap framed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editframe);

        Bitmap photo = SelectphotoActivity.selectedBitmap;
        // Canvas needs a mutable bitmap, and copying also leaves the shared selectedBitmap
        // untouched; a null selectedBitmap throws here, so a photo must have been chosen first.
        framed = photo.copy(Bitmap.Config.ARGB_8888, true);
        // A missing "pos" extra falls back to index 0, frame1; any value outside 0 to 24 throws
        // ArrayIndexOutOfBoundsException.
        Bitmap frame = BitmapFactory.decodeResource(getResources(), FRAMES[getIntent().getIntExtra("pos", 0)]);
        // The null source rectangle takes the whole frame and scales it into the destination, so a
        // 400 x 300 photo gets the frame stretched to 400 x 300 whatever the frame's own size.
        new Canvas(framed).drawBitmap(frame, null, new Rect(0, 0, framed.getWidth(), framed.getHeight()), null);
        ((ImageView) findViewById(R.id.framedphoto)).setImageBitmap(framed);

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    File folder = folder();
                    // mkdirs returns false when the folder already exists, which is harmless; if
                    // the folder truly can't be made, createTempFile throws and the toast shows.
                    folder.mkdirs();
                    // createTempFile puts a unique part between "frame" and ".jpg", so each tap
                    // adds a new file instead of overwriting the last one.
                    file = File.createTempFile("frame", ".jpg", folder);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // JPEG at quality 95 of 100; the try-with-resources closes the stream even
                        // when compress throws.
                        framed.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    }
                    // Set only after the write has finished, and before the next screen starts, so
                    // that screen sees the new path.
                    filepath = file.getAbsolutePath();
                    startActivity(new Intent(EditframeAct.this, Saveactivity.class));
                } catch (Exception e) {
                    // Any failure, from making the folder to writing, ends here: no screen opens
                    // and filepath keeps its previous value.
                    Toast.makeText(EditframeAct.this, "Could not save the photo", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** The folder of saved pictures, which ImgGridViewAct lists. */
    static File folder() {
        // A new File on each call; the directory itself may not exist until the first save runs
        // mkdirs.
        return new File(Environment.getExternalStorageDirectory(), "FlowerPhotoFrames");
    }
}
