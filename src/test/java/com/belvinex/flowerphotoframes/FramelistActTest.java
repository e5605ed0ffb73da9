/*
 * Taps each of FramelistAct's 25 thumbnails in turn and checks that every tap starts EditframeAct
 * with a "pos" one less than the thumbnail's number, the index into EditframeAct.FRAMES.
 */
package com.belvinex.flowerphotoframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FramelistActTest {
    @Test
    public void eachThumbnailOpensEditorWithItsFrame() {
        FramelistAct frames = Robolectric.buildActivity(FramelistAct.class).setup().get();
        for (int n = 1; n <= 25; n++) {
            // The ids image1 to image25 are looked up by name, so one loop covers them all.
            frames.findViewById(frames.getResources().getIdentifier("image" + n, "id", frames.getPackageName())).performClick();
            Intent started = shadowOf(frames).getNextStartedActivity();
            assertEquals(EditframeAct.class.getName(), started.getComponent().getClassName());
            assertEquals(n - 1, started.getIntExtra("pos", -1));
        }
    }
}
