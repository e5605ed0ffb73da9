/*
 * Adapts an array of image file paths to grid cells, each showing the file at its position decoded
 * into a scaled-down bitmap. The cell count is the array length. getItem and getItemId both return
 * the position, not the path. Views are recycled through convertView and inflated from
 * gridview_item only when none is given.
 */
package com.belvinex.flowerphotoframes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

public class GridViewAdapter extends BaseAdapter{
    private Activity activity;
    private String[] filepath;
    /**
     * The constructor's catch leaves this null if act is null, since the system service lookup
     * then throws.
     */
    private LayoutInflater inflater=null;
    public GridViewAdapter(Activity act, String[] filePaths) {
        try {
            activity = act;
            this.filepath = filePaths;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception ex){}
    }
    @Override
    public int getCount() {
        // A null array yields an empty grid instead of an exception.
        return (filepath == null) ? 0 : filepath.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position; callers needing the path must index the array themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            try {
                // Inflating with a null root drops the item layout's own layout params; the grid
                // then applies its defaults.
                vi = inflater.inflate(R.layout.gridview_item, null);
            }
        catch (Exception ex){
        }
    }
        try {
            ImageView image = vi.findViewById(R.id.image);
            // The file is decoded on every bind, on the UI thread, sampled down to about the
            // width of a cell, a third of the screen. decodeFile returns null for an unreadable
            // file, which clears the image.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the header, filling outWidth without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filepath[position], options);
            // For example, a 2000-pixel-wide file on a 1080-pixel screen gives 6000 / 1080 = 5 by
            // integer division, which the decoder rounds down to the power of two 4. Any result of
            // 1 or less, such as 0 for a small image, decodes at full size.
            options.inSampleSize = options.outWidth * 3 / activity.getResources().getDisplayMetrics().widthPixels;
            options.inJustDecodeBounds = false;
            Bitmap bmp = BitmapFactory.decodeFile(filepath[position], options);
            image.setImageBitmap(bmp);
        } catch (Exception ex) {
            // Any exception in binding is shown as a short toast with its text. A recycled view
            // then keeps whatever image it showed before.
            Toast.makeText(activity, "Large Image" + ex, Toast.LENGTH_SHORT).show();
        }
            return vi;
        }
}
