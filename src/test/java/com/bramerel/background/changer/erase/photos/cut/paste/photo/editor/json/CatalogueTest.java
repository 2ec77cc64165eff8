package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.AppRunner;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.FeedServer;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.HomeActivity;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Before
    public void setUp() throws Exception {
        FeedServer.start();
        AppRunner.finishTasks();
        HomeActivity.rateShown = false;
    }

    /** Job 9: home `moreapp` opens the catalogue with the feed's tabs; rows open store pages; Facebook menu; in-house ad after two seconds. */
    @Test
    public void catalogueShowsFeedTabs() throws Exception {
        MainActivity.adShown = false;
        MainActivity main = openCatalogue();
        assertEquals("HOME|TOP APPS|NEW APPS|ENTERTAINMENT|TOOLS|PHOTOGRAPHY|COMMUNICATION|GAMES", tabs(main));

        ListView list = page(main, 0);
        list.getChildAt(0).findViewById(R.id.rel_app1).performClick();
        assertStore(main, "com.example.banner1");
        list.getChildAt(1).findViewById(R.id.rel_app2).performClick();
        assertStore(main, "com.example.home2");
        page(main, 1).getChildAt(1).findViewById(R.id.dnld_icon).performClick();
        assertStore(main, "com.example.topapp1");

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_settings, 0);
        assertEquals(Uri.parse(MainActivity.facebookPageURL), shadowOf(main).getNextStartedActivity().getData());

        AppRunner.finishTasks();
        assertEquals(FullScreenAd.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 9 fallbacks: offline (home runs PreloadTask, loads nothing) and online with an empty feed, the tabs come from the assets. */
    @Test
    public void catalogueFallsBackToAssets() throws Exception {
        for (boolean online : new boolean[] {false, true}) {
            FeedServer.setFeed("[]");
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(online);
            HomeActivity.lastQuery = null;
            MainActivity main = openCatalogue();
            assertEquals(online, HomeActivity.isConnected);
            assertTrue(HomeActivity.appList.isEmpty() && HomeActivity.recentItems.isEmpty());
            assertNull(HomeActivity.lastQuery);
            assertEquals("HOME|TOP APPS|NEW RELEASES|TOOLS|ENTERTAINMENT|PHOTOGRAPHY|COMMUNICATION|GAMES", tabs(main));
            ListView list = page(main, 0);
            list.getChildAt(0).findViewById(R.id.rel_app1).performClick();
            assertStore(main, "com.example.banner1");
            list.getChildAt(1).findViewById(R.id.rel_app3).performClick();
            assertStore(main, "com.example.home3");
            page(main, 3).getChildAt(1).findViewById(R.id.rel_app1).performClick();
            assertStore(main, "com.example.tool1");
            AppRunner.finishTasks();
        }
    }

    private static MainActivity openCatalogue() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRunner.finishTasks();
        home.findViewById(R.id.moreapp).performClick();
        Intent intent;
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (!MainActivity.class.getName().equals(intent.getComponent().getClassName()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    private static String tabs(MainActivity main) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            titles.append(i == 0 ? "" : "|").append(main.tabLayout.getTabAt(i).getText());
        }
        return titles.toString();
    }

    /** The list of pager page {@code index}, laid out. */
    private static ListView page(MainActivity main, int index) {
        main.pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = (ListView) ((ViewGroup) main.pager.getChildAt(index)).findViewById(R.id.app_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static void assertStore(Activity activity, String packageName) {
        assertEquals(Uri.parse("market://details?id=" + packageName), shadowOf(activity).getNextStartedActivity().getData());
    }
}
