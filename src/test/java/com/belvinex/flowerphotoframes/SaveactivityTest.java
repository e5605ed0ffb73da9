/*
 * Walks from a saved framed picture into Saveactivity, shares it, and uses the add-another button
 * to go back home. ImgViewActivityTest also calls assertSharedFile to check its own share.
 */
package com.belvinex.flowerphotoframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveactivityTest {
    /** Checks that {@code from} last opened a chooser to share {@code file} through the FileProvider. */
    static void assertSharedFile(Activity from, String file) {
        // The share goes through a chooser, whose EXTRA_INTENT carries the real ACTION_SEND.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI under the app's provider authority is shared, not a file URI.
        assertEquals("content", stream.getScheme());
        assertEquals("com.belvinex.flowerphotoframes.provider", stream.getAuthority());
        // Only the file names are compared, since the provider URI maps the folder to a path of
        // its own.
        assertEquals(Uri.parse(file).getLastPathSegment(), stream.getLastPathSegment());
    }

    @Test
    public void sharesSavedPictureAndGoesHome() throws Exception {
        Saveactivity save = Screens.follow(Screens.savePicture(R.id.image1), Saveactivity.class);
        save.findViewById(R.id.sharethis).performClick();
        assertSharedFile(save, EditframeAct.filepath);
        // The add-another button leads back to HomeActivity.
        save.findViewById(R.id.addanotheview).performClick();
        Screens.follow(save, HomeActivity.class);
    }
}
