/*
 * Opens a saved picture in ImgViewActivity and drives its share, delete and set-wallpaper buttons.
 * Sharing sends the file through the FileProvider, and No on either dialog changes nothing. Yes on
 * the wallpaper dialog sets the shown bitmap as the system wallpaper and returns to the grid.
 */
package com.belvinex.flowerphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImgViewActivityTest {
    @Test
    public void sharesAndSetsWallpaperAndNoKeepsEverything() throws Exception {
        Screens.savePicture(R.id.image5);
        ImgViewActivity viewer = ImgGridViewActTest.openPicture(ImgGridViewActTest.openGrid(), 0);
        String path = viewer.getIntent().getStringArrayExtra("filepath")[0];

        viewer.findViewById(R.id.sharebutton).performClick();
        SaveactivityTest.assertSharedFile(viewer, path);
        // Discards the share chooser, so the later null check sees only what the No answers start.
        shadowOf(viewer).clearNextStartedActivities();

        viewer.findViewById(R.id.deletebutton).performClick();
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        viewer.findViewById(R.id.setbutton).performClick();
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(path).exists());
        // No on both dialogs keeps the file and starts no screen.
        assertNull(shadowOf(viewer).getNextStartedActivity());
        WallpaperManager wallpapers = WallpaperManager.getInstance(viewer);
        // Robolectric's wallpaper shadow records the bitmap set for each flag; nothing is set yet.
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        viewer.findViewById(R.id.setbutton).performClick();
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // The system wallpaper is now the same image as viewer.bmp.
        assertTrue(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(viewer.bmp));
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        // After setting the wallpaper the viewer goes back to the grid.
        Screens.follow(viewer, ImgGridViewAct.class);
    }
}
