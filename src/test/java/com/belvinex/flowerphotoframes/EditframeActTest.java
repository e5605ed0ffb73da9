/*
 * Runs the whole path from camera photo to saved frame through Screens.savePicture, then checks
 * the JPEG on disk. The file must match the selected photo's size, carry the frame's colour near a
 * corner and still show the blue photo in the middle. The test then follows on into Saveactivity
 * and saves a second time to show that each save makes a new file.
 */
package com.belvinex.flowerphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditframeActTest {
    @Test
    public void savesPhotoInChosenFrameAsNewFileAndShowsIt() throws Exception {
        EditframeAct edit = Screens.savePicture(R.id.image3);
        // Thumbnail image3 maps to index 2 of FRAMES.
        assertEquals(2, edit.getIntent().getIntExtra("pos", -1));

        Bitmap saved = BitmapFactory.decodeFile(EditframeAct.filepath);
        assertEquals(EditframeAct.filepath, EditframeAct.file.getAbsolutePath());
        Bitmap photo = SelectphotoActivity.selectedBitmap;
        assertEquals(photo.getWidth(), saved.getWidth());
        assertEquals(photo.getHeight(), saved.getHeight());
        int frameColour = BitmapFactory.decodeResource(edit.getResources(), R.drawable.frame3).getPixel(0, 0);
        // Reads (2, 2) rather than (0, 0) and compares with a tolerance, since JPEG compression
        // blurs edges and shifts colours slightly.
        assertNear(frameColour, saved.getPixel(2, 2));
        // The centre of frame3 must let the photo through, so the blue of Screens.photo shows
        // there.
        assertNear(Color.BLUE, saved.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));

        Saveactivity save = Screens.follow(edit, Saveactivity.class);
        ImageView shown = save.findViewById(R.id.img_photo);
        assertEquals(photo.getWidth(), ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        String first = EditframeAct.filepath;
        edit.findViewById(R.id.save).performClick();
        // The second save gets a different temp-file name, so the folder then holds 2 files.
        assertNotEquals(first, EditframeAct.filepath);
        assertEquals(2, EditframeAct.folder().list().length);
    }

    private static void assertNear(int expected, int actual) {
        // Each channel may differ by less than 12 of 255; for example, expected (0, 0, 255)
        // accepts (5, 3, 246) but not (0, 0, 240).
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }
}
