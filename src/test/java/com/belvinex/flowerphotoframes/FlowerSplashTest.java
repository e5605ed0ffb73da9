/*
 * Reaches the splash through the privacy-policy screen and checks its timing on Robolectric's
 * paused main looper. Nothing happens before SPLASH_SHOW_TIME; after it, HomeActivity starts and
 * the splash finishes.
 */
package com.belvinex.flowerphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlowerSplashTest {
    @Test
    public void splashOpensHomeAfterItsDelay() {
        // Stores the accepted-policy flag first, so FlowerPrivacyPolicy goes straight to the
        // splash instead of showing the policy.
        RuntimeEnvironment.getApplication().getSharedPreferences("my file", Context.MODE_PRIVATE)
                .edit().putBoolean("name", true).commit();
        Activity splash = Screens.follow(PrivacyPolicyTest.launch(), FlowerSplash.class);
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals("Flower Photo Frames", ((TextView) content.getChildAt(0)).getText().toString());

        // 1500 ms is just under the 1600 ms delay, so the posted runnable must not have run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(splash.isFinishing());
        // Another 200 ms brings the total to 1700 ms, past the delay, so the runnable runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Screens.follow(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
    }
}
