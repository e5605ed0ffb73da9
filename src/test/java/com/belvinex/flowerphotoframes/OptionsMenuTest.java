/*
 * Checks the options menus of HomeActivity, FramelistAct, SelectphotoActivity and Saveactivity,
 * one by one, with check(). Each menu is inflated into a bare MenuBuilder, and the share item's
 * action provider fills a submenu with share targets, of which the first is picked. For a target
 * to exist, the test first registers an activity that accepts text/plain ACTION_SEND.
 */
package com.belvinex.flowerphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
    /**
     * Opens the options menu of {@code screen}, shares through its share item to a chat app, and
     * checks that the text names {@code storePage}, which the rate item opens too; likeus opens
     * {@code publisher}.
     */
    private static void check(Class<? extends AppCompatActivity> screen, String storePage, String publisher) {
        AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
        // Takes away any activity the launch started, so the reads below see only the menu's
        // intents.
        shadowOf(activity).getNextStartedActivity();
        // A bare MenuBuilder lets onCreateOptionsMenu inflate the menu without any action bar on
        // screen.
        MenuBuilder menu = new MenuBuilder(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));

        SubMenu targets = menu.addSubMenu("Share with");
        // The share provider fills the submenu with the activities that accept its share intent.
        MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_share)).onPrepareSubMenu(targets);
        // Picking the first target starts the ACTION_SEND intent aimed at that activity.
        menu.performItemAction(targets.getItem(0), 0);
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Flower Photo Frames", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text ends with the same store page the rate item opens.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(storePage));

        // onOptionsItemSelected must report the rate and likeus items as handled.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.rate)));
        Screens.assertOpened(activity, storePage);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.likeus)));
        Screens.assertOpened(activity, publisher);
    }

    @Test
    public void eachMenuSharesTheAppAndOpensStoreLinks() throws Exception {
        // The test package manager knows no share targets by default, so without this activity and
        // filter the submenu would be empty.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");
        packages.addActivityIfNotPresent(chat);
        packages.addIntentFilterForActivity(chat, new IntentFilter(Intent.ACTION_SEND, "text/plain"));

        // Each screen carries its own store page and publisher, so the expected pair is passed per
        // screen.
        check(HomeActivity.class, HomeActivityTest.STORE_PAGE, HomeActivityTest.PUBLISHER);
        check(FramelistAct.class, "https://play.google.com/store/apps/details?id=com.belvinex.flowerphotoframes",
                "market://search?q=pub:La Informatica Pvt Ltd");
        String examplePage = "https://play.google.com/store/apps/details?id=com.example.flowerphotoframes";
        // SelectphotoActivity and Saveactivity use the same pair of links.
        check(SelectphotoActivity.class, examplePage, "market://search?q=pub:Example Studio");
        check(Saveactivity.class, examplePage, "market://search?q=pub:Example Studio");
    }
}
