/*
 * Tests HomeActivity's jobs under Robolectric with the loopback feed server: splash to home, the
 * photo buttons, the back-press paths offline and online, and ad fallbacks. The home helper fixes
 * the launch counters before building home, then lets posted work settle, longer when online so
 * the feed can load. Started activities are read through started and market, which consume the
 * recorded starts, so each check sees only what the action under test began.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Offline is simulated by marking the default network inactive; the feed server is still
     * started. posi in preferences and Splash.launchCount are both set to 50 before home is built.
     */
    private static HomeActivity home(boolean online) throws Exception {
        FeedServer.start();
        Context app = RuntimeEnvironment.getApplication();
        if (!online) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("posi", 50).commit();
        Splash.launchCount = 50;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Online waits 2500 ms of settle for feed work, offline only 200.
        AppRunner.settle(online ? 2500 : 200);
        return home;
    }

    /**
     * Drains every recorded start and names each by its short class name relative to the package,
     * such as .json.FullScreenAd, or by its action when it has no component. Inserting at the
     * front reverses the order they are taken in, so the last one taken is named first.
     */
    private static String started(Activity activity) {
        StringBuilder names = new StringBuilder();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            names.insert(0, " " + (next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName()));
        }
        return names.toString().trim();
    }

    /**
     * Idling the main looper afterwards runs anything the button handler posted, such as
     * dismissing or finishing.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Strips the market details prefix from the next started activity's data, leaving the package
     * name.
     */
    private static String market(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString().replace("market://details?id=", "");
    }

    /** Splash counts the launch, opens home with its four buttons, rate prompt and feed icons. */
    @Test
    public void splashOpensHomeWithFeedIcons() throws Exception {
        FeedServer.start();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // A fresh preference store starts at 0, so one splash launch leaves posi at 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(splash).getInt("posi", 0));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        AppRunner.settle(2500);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate App", shadowOf(rate).getTitle());
        for (int id : new int[]{R.id.photo, R.id.photoo, R.id.view, R.id.moreapp}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        int[] icons = {R.id.app1, R.id.app2, R.id.app3};
        for (int i = 0; i < 3; i++) {
            ImageView icon = home.findViewById(icons[i]);
            // The class name check shows the icons were loaded through Picasso from the feed
            // rather than set from resources.
            assertEquals("PicassoDrawable", icon.getDrawable().getClass().getSimpleName());
            icon.performClick();
            assertEquals("com.example.top" + (i + 1), market(home));
        }
        home.findViewById(R.id.photo).performClick();
        // photo starts both SelectphotoActivity and the ad.
        assertEquals(".SelectphotoActivity .json.FullScreenAd", started(home));
        home.findViewById(R.id.photoo).performClick();
        // photoo records two for-result starts: the first one taken has request code -1, the
        // second has 1, the gallery pick.
        assertEquals(-1, shadowOf(home).getNextStartedActivityForResult().requestCode);
        assertEquals(1, shadowOf(home).getNextStartedActivityForResult().requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT + " .json.FullScreenAd", started(home));
        home.findViewById(R.id.view).performClick();
        assertEquals(".ViewActivity .json.FullScreenAd", started(home));
    }

    /** Back while offline shows the more-apps dialog: nine store links, cancel, exit to RateMe. */
    @Test
    public void offlineBackShowsMoreAppsDialog() throws Exception {
        HomeActivity home = home(false);
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int[] apps = {R.id.app1, R.id.app2, R.id.app3, R.id.app4, R.id.app5, R.id.app6, R.id.app7, R.id.app8, R.id.app9};
        // Packages are listed in the same order as the dialog's nine icons, without the
        // com.example. prefix.
        String[] packages = {"callernameannouncer", "gpsroutefinder", "flowerphotoframes", "fingerprintbloodpressureprank",
                "callerlocation", "fakemoneyscannerprank", "flashlight", "fingerbodytemperatureprank", "mobile.caller.number.locator"};
        for (int i = 0; i < apps.length; i++) {
            dialog.findViewById(apps[i]).performClick();
            assertEquals("com.example." + packages[i], market(home));
        }
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        // The second back shows the dialog again; exit starts RateMe and finishes home.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertEquals(".RateMe", started(home));
        assertTrue(home.isFinishing());
    }

    /** Back while online opens NativeFullScreen; its three top apps open store pages and count taps; exit asks. */
    @Test
    public void onlineBackOpensNativeFullScreen() throws Exception {
        HomeActivity home = home(true);
        home.onBackPressed();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NativeFullScreen.class.getName(), next.getComponent().getClassName());
        NativeFullScreen screen = Robolectric.buildActivity(NativeFullScreen.class, next).setup().get();
        AppRunner.settle(1000);
        DataHolder counts = DataHolder.getInstance();
        // The tap counters are read before clicking, so the check holds whatever earlier tests
        // left in DataHolder.
        int[] before = {counts.getCounterApp1(), counts.getCounterApp2(), counts.getCounterApp3()};
        int[] slots = {R.id.anim1, R.id.anim2, R.id.anim3};
        for (int i = 0; i < 3; i++) {
            screen.findViewById(slots[i]).performClick();
            assertEquals("com.example.top" + (i + 1), market(screen));
        }
        assertEquals(before[0] + 1, counts.getCounterApp1());
        assertEquals(before[1] + 1, counts.getCounterApp2());
        assertEquals(before[2] + 1, counts.getCounterApp3());

        screen.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Negative dismisses the exit prompt and leaves the screen running; a second back followed
        // by positive finishes it.
        click(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    /** Every ad reports no fill; home falls back to the Facebook native slot, then hides it, and moreapp ends in FullScreenAd. */
    @Test
    public void adsFallBackWhenNothingFills() throws Exception {
        MainActivity.activityVisible = false;
        HomeActivity home = home(true);
        // Three seconds of main-looper time let the ad callbacks run before the native slot is
        // read; the slot ends with one child yet hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ViewGroup nativeSlot = home.findViewById(R.id.native_ad_container);
        assertEquals(1, nativeSlot.getChildCount());
        assertEquals(View.GONE, nativeSlot.getVisibility());
        home.findViewById(R.id.moreapp).performClick();
        assertEquals(".json.MainActivity .json.FullScreenAd", started(home));

        home.onBackPressed();
        NativeFullScreen screen = Robolectric.buildActivity(NativeFullScreen.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the first child in ad_container must be the native ad icon view.
        assertEquals(R.id.native_ad_icon, ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.ad_container)).getChildAt(0)).getChildAt(0).getId());
    }
}
