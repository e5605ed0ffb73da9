/*
 * Covers HomeActivity's rate prompt, its buttons and promo icons, and the dialog shown on back.
 * Each launch() builds a fresh activity, but the prompt's state lives in default shared
 * preferences, which persist within a test, so later launches see the earlier ones. Dialogs are
 * found with ShadowDialog.getLatestDialog and answered with Screens.answer, and links are checked
 * with Screens.assertOpened.
 */
package com.belvinex.flowerphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The store page that the rate prompt's Yes and the home menu's rate item open; the home
     * menu's shared text ends with it too.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.sampledev.flowerphotoframes";
    /**
     * The publisher search that the More Apps button and the home menu's likeus item open.
     */
    static final String PUBLISHER = "market://search?q=pub:Sample Dev Studio";

    static HomeActivity launch() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void ratePromptOnLaunchesTwoToSixteenAndItsAnswers() {
        HomeActivity first = launch();
        // The first launch asks for three permissions in one request.
        assertEquals(3, shadowOf(first).getLastRequestedPermission().requestedPermissions.length);
        Dialog before = ShadowDialog.getLatestDialog();
        // Launches 2 to 16 each show a new prompt; launch 17 shows none, so the latest dialog is
        // still the one from launch 16.
        for (int launch = 2; launch <= 17; launch++) {
            launch();
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertEquals(launch <= 16, prompt != before && prompt.isShowing());
            if (prompt != before) {
                // Answering No closes the prompt, and later launches still prompt again.
                Screens.answer(DialogInterface.BUTTON_NEGATIVE);
                assertFalse(prompt.isShowing());
            }
            before = prompt;
        }

        // Writing 1 under "pos" makes the next launch show the prompt again, even after 17
        // launches.
        PreferenceManager.getDefaultSharedPreferences(first).edit().putInt("pos", 1).commit();
        HomeActivity home = launch();
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // Yes stores 20 under "pos" and opens the store page.
        assertEquals(20, PreferenceManager.getDefaultSharedPreferences(home).getInt("pos", 0));
        Screens.assertOpened(home, STORE_PAGE);
    }

    @Test
    public void buttonsAndPromoIconsOpenTheirScreensAndLinks() {
        HomeActivity home = launch();
        // Takes away any activity the launch itself started, so the checks below see only what the
        // taps start.
        shadowOf(home).getNextStartedActivity();
        Screens.tap(home, "Choose Photo");
        Screens.follow(home, SelectphotoActivity.class);
        Screens.tap(home, "My Photos");
        Screens.follow(home, ImgGridViewAct.class);
        Screens.tap(home, "More Apps");
        Screens.assertOpened(home, PUBLISHER);

        // Three promo icons, each opening its app's store details page by package name.
        int[] icons = {R.id.app10, R.id.app11, R.id.app12};
        String[] apps = {"flashlightonclap", "mathspuzzles", "picturematch"};
        for (int i = 0; i < icons.length; i++) {
            home.findViewById(icons[i]).performClick();
            Screens.assertOpened(home, "market://details?id=com.sampledev." + apps[i]);
        }
    }

    @Test
    public void backShowsMoreAppsDialogThatCancelsOrExits() {
        HomeActivity home = launch();
        shadowOf(home).getNextStartedActivity();
        home.onBackPressed();
        Dialog apps = ShadowDialog.getLatestDialog();
        assertTrue(apps.isShowing());
        // The nine apps of the back dialog, in the order app1 to app9.
        String[] names = {"birthdayphotoframes", "agecalculator", "hoardingphotoframes", "locketphotoframes",
                "mobilephotoframes", "tilepuzzle", "connectthedots", "flashalerts", "woodphotoframes"};
        for (int i = 0; i < names.length; i++) {
            apps.findViewById(home.getResources().getIdentifier("app" + (i + 1), "id", home.getPackageName())).performClick();
            Screens.assertOpened(home, "market://details?id=com.sampledev." + names[i]);
        }
        apps.findViewById(R.id.cancel).performClick();
        assertFalse(apps.isShowing());
        // Cancel only dismisses the dialog; the home screen stays open.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        // Each back press builds a new dialog rather than reshowing the old one.
        assertNotSame(apps, again);
        again.findViewById(R.id.exit).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Exit starts the launcher's home screen through ACTION_MAIN with CATEGORY_HOME.
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        // No further dialog appears after exit.
        assertSame(again, ShadowDialog.getLatestDialog());
    }
}
