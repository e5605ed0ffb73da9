/*
 * Opens the saved-pictures grid from the home screen's My Photos button and opens one cell in
 * ImgViewActivity. The test saves two framed pictures and checks that the grid lists them with
 * small thumbnails. It then opens the second at full size and deletes it. Each test has its own
 * external storage folder, so the first grid has no cells.
 */
package com.belvinex.flowerphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImgGridViewActTest {
    static ImgGridViewAct openGrid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.tap(home, "My Photos");
        return Screens.follow(home, ImgGridViewAct.class);
    }

    static ImgViewActivity openPicture(ImgGridViewAct grid, int position) {
        GridView cells = grid.findViewById(R.id.gridview);
        // Clicking with a null view still reaches the grid's OnItemClickListener with this
        // position.
        cells.performItemClick(null, position, position);
        return Screens.follow(grid, ImgViewActivity.class);
    }

    @Test
    public void listsSavedPicturesOpensOneAndRelistsAfterDelete() throws Exception {
        assertEquals(0, ((GridView) openGrid().findViewById(R.id.gridview)).getCount());
        Screens.savePicture(R.id.image1);
        Screens.savePicture(R.id.image2);

        ImgGridViewAct grid = openGrid();
        GridView cells = grid.findViewById(R.id.gridview);
        assertEquals(2, cells.getCount());
        ImageView cell = (ImageView) cells.getAdapter().getView(0, null, cells);
        // Grid cells hold thumbnails at most 160 pixels wide, not the full saved picture.
        assertTrue(((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth() <= 160);
        ImgViewActivity viewer = openPicture(grid, 1);
        assertEquals(1, viewer.getIntent().getIntExtra("position", -1));
        String[] paths = viewer.getIntent().getStringArrayExtra("filepath");
        assertEquals(2, paths.length);
        ImageView shown = viewer.findViewById(R.id.full_image_view);
        // The viewer shows the file at the tapped position, index 1 of the paths it was given.
        assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(paths[1])));

        viewer.findViewById(R.id.deletebutton).performClick();
        // Confirming the delete dialog removes the file, shows a toast, finishes the viewer and
        // starts the grid again.
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(paths[1]).exists());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
        ImgGridViewAct again = Screens.follow(viewer, ImgGridViewAct.class);
        // The new grid lists the folder afresh and finds one picture left.
        assertEquals(1, ((GridView) again.findViewById(R.id.gridview)).getCount());
    }
}
