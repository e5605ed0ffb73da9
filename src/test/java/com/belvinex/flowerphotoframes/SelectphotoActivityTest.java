/*
 * Covers SelectphotoActivity's two photo sources and its frame button. Tapping the preview opens a
 * source dialog: item 0 is the camera and item 1 the gallery. The camera needs permissions first
 * and writes to a numbered JPEG in picFolder, whose number comes from the static count. Results
 * arrive through receiveResult or onActivityResult. Each must leave the same sampled-down bitmap
 * in both the preview and the static selectedBitmap, which EditframeAct reads later. The frame
 * button moves on to FramelistAct only once a photo is chosen.
 */
package com.belvinex.flowerphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectphotoActivityTest {
    /** Checks that the blue photo() is the preview and selectedBitmap, sampled down to the 320 x 470 screen. */
    private static void assertPreviewIsSelected(SelectphotoActivity select) {
        assertNotNull(SelectphotoActivity.selectedBitmap);
        ImageView preview = select.findViewById(R.id.imageView11);
        // The preview must show the very bitmap object kept in selectedBitmap, not a copy.
        assertSame(SelectphotoActivity.selectedBitmap, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        // The 1600-wide photo must come in at most 400 pixels wide.
        assertTrue(SelectphotoActivity.selectedBitmap.getWidth() <= 400);
        // photo() writes PNG data even into a .jpg name, so decoding keeps exact blue.
        assertEquals(Color.BLUE, SelectphotoActivity.selectedBitmap.getPixel(10, 10));
    }

    private static SelectphotoActivity chooseSource(int item) {
        SelectphotoActivity select = Robolectric.buildActivity(SelectphotoActivity.class).setup().get();
        select.findViewById(R.id.imageView11).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return select;
    }

    @Test
    public void cameraNeedsPermissionsThenFillsPreviewFromItsFile() throws Exception {
        // Without granted permissions, the camera item shows a permission dialog instead of the
        // camera.
        SelectphotoActivity refused = chooseSource(0);
        assertEquals("Need  Permission", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // No camera intent has been started yet.
        assertNull(shadowOf(refused).getNextStartedActivityForResult());
        // Confirming the dialog requests permissions, CAMERA among them.
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Arrays.asList(shadowOf(refused).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));

        SelectphotoActivity select = Screens.takePhoto();
        assertPreviewIsSelected(select);
        // The camera target is named from the current count, so the picture just taken is
        // picFolder/<count>.jpg.
        File taken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "picFolder/" + SelectphotoActivity.count + ".jpg");
        // A non-empty file means photo() wrote where the camera intent pointed.
        assertTrue(taken.length() > 0);
    }

    @Test
    public void cameraPhotoKeepsEarlierRunsPhotosAndSurvivesRecreation() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "picFolder");
        folder.mkdirs();
        // A picture from an earlier run already occupies 1.jpg.
        File earlier = Screens.photo(new File(folder, "1.jpg"));
        long earlierLength = earlier.length();
        // count is back at 0, as in a new process; the camera target must still avoid 1.jpg and
        // leave it untouched.
        SelectphotoActivity.count = 0;
        ActivityController<SelectphotoActivity> controller = Robolectric.buildActivity(SelectphotoActivity.class).setup();
        Intent camera = Screens.startCamera(controller.get());
        File target = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertNotEquals(earlier, target);
        assertEquals(earlierLength, earlier.length());

        // Recreation rebuilds the activity, as after a configuration change while the camera is
        // open. The new instance must still find the target file, since the result carries no
        // data.
        SelectphotoActivity select = controller.recreate().get();
        Screens.photo(target);
        // Null data: the camera leaves its picture in the EXTRA_OUTPUT file, not in the result.
        select.onActivityResult(0, Activity.RESULT_OK, null);
        assertPreviewIsSelected(select);
    }

    @Test
    public void galleryPickFillsPreview() throws Exception {
        SelectphotoActivity select = chooseSource(1);
        Intent chooser = shadowOf(select).getNextStartedActivityForResult().intent;
        // The gallery request is wrapped in a chooser; the GET_CONTENT intent itself is its
        // EXTRA_INTENT.
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        File photo = Screens.photo(new File(select.getCacheDir(), "photo.png"));
        // The picked image comes back as the result's data URI, here a file URI in the cache
        // folder.
        shadowOf(select).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertPreviewIsSelected(select);
    }

    @Test
    public void framesNeedAPhoto() throws Exception {
        SelectphotoActivity select = Robolectric.buildActivity(SelectphotoActivity.class).setup().get();
        // Without a selected photo, the frame button shows a toast and starts nothing.
        select.findViewById(R.id.frame).performClick();
        assertEquals("Select Photo to go Frames.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        select = Screens.takePhoto();
        select.findViewById(R.id.frame).performClick();
        // Once a photo is taken, the same button opens FramelistAct.
        Screens.follow(select, FramelistAct.class);
    }
}
