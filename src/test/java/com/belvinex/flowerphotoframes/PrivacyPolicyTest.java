/*
 * Starts the app as the launcher would, through the package's launch intent, and checks
 * FlowerPrivacyPolicy. On first run it asks for permissions and shows a policy link that opens a
 * browser. Accepting stores a flag in the "my file" preferences and starts FlowerSplash, and later
 * launches go straight to the splash.
 */
package com.belvinex.flowerphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    static Activity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belvinex.flowerphotoframes");
        // The launch intent must resolve to the policy screen, which makes it the app's entry
        // point.
        assertEquals(FlowerPrivacyPolicy.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(FlowerPrivacyPolicy.class, launch).setup().get();
    }

    @Test
    public void firstLaunchAsksPermissionsAndShowsPolicyWhoseLinkOpensBrowser() {
        Activity policy = launch();
        TextView link = policy.findViewById(R.id.tv2);
        assertEquals("Privacy Policy", link.getText().toString());
        // The policy screen asks for four permissions in one request.
        assertEquals(4, shadowOf(policy).getLastRequestedPermission().requestedPermissions.length);
        // Takes whatever activity the launch started; the null check after it proves no second one
        // was started.
        shadowOf(policy).getNextStartedActivity();
        assertNull(shadowOf(policy).getNextStartedActivity());

        link.performClick();
        Intent browser = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link is opened as an ACTION_VIEW of the policy address, which a browser handles.
        assertEquals("http://www.photoapps.example/appprivacypolicies.php", browser.getDataString());
    }

    @Test
    public void acceptStartsSplashAndLaterLaunchesSkipPolicy() {
        Activity policy = launch();
        policy.findViewById(R.id.privacybtn).performClick();
        Screens.follow(policy, FlowerSplash.class);
        // Accepting finishes the policy screen, so back does not return to it.
        assertTrue(policy.isFinishing());
        // The accepted flag is stored as "name" in the private "my file" preferences.
        assertTrue(policy.getSharedPreferences("my file", Context.MODE_PRIVATE).getBoolean("name", false));

        // With the flag stored, a fresh launch starts the splash at once.
        Screens.follow(launch(), FlowerSplash.class);
    }
}
