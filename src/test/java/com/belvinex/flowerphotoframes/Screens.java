package com.belvinex.flowerphotoframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/** Moves through the app's screens in tests as a user and Android would. */
final class Screens {
    private Screens() {
    }

    /** Checks that {@code from} started {@code expected} last and starts it with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Checks that {@code from} last started a view of {@code address}, a browser or store link. */
    static void assertOpened(Activity from, String address) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(address, started.getDataString());
    }

    /** Taps the one view of {@code activity} that shows {@code text}. */
    static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    /** Taps {@code button} of the alert dialog shown last and lets its listener run. */
    static void answer(int button) {
        int id = button == DialogInterface.BUTTON_POSITIVE ? android.R.id.button1 : android.R.id.button2;
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a solid blue 1600 x 1200 picture to {@code file}, as a camera or gallery would. */
    static File photo(File file) throws IOException {
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Grants the camera's permissions, chooses Camera on {@code select} and returns the camera intent. */
    static Intent startCamera(SelectphotoActivity select) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        select.findViewById(R.id.imageView11).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        return camera;
    }

    /** Goes from the home screen to SelectphotoActivity and takes photo() with the camera. */
    static SelectphotoActivity takePhoto() throws IOException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, "Choose Photo");
        SelectphotoActivity select = follow(home, SelectphotoActivity.class);
        Intent camera = startCamera(select);
        photo(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(select).receiveResult(camera, Activity.RESULT_OK, null);
        return select;
    }

    /** Picks a photo, puts it in frame {@code imageId} of FramelistAct and saves it. */
    static EditframeAct savePicture(int imageId) throws IOException {
        // FileProvider keeps the roots it found in a static cache, while each test has its own
        // external storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        SelectphotoActivity select = takePhoto();
        select.findViewById(R.id.frame).performClick();
        FramelistAct frames = follow(select, FramelistAct.class);
        frames.findViewById(imageId).performClick();
        EditframeAct edit = follow(frames, EditframeAct.class);
        edit.findViewById(R.id.save).performClick();
        return edit;
    }
}
