/*
 * Checks the app catalogue, MainActivity, reached from the home screen's moreapp button, and the
 * list adapters behind it. openCatalogue builds HomeActivity, lets its feed load, clicks moreapp
 * and builds the MainActivity that click started. tabs and page read back the tab titles and a
 * laid-out page list, and assertStore pops the next started activity and expects a store page. The
 * tests vary the served feed and the network state to show tabs coming from the feed or, when the
 * feed gives nothing, from the assets. They also recreate the activity to show the pages survive
 * recreation.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Before
    public void setUp() throws Exception {
        FeedServer.start();
        AppRunner.finishTasks();
        // rateShown is static and would otherwise carry over from an earlier test.
        HomeActivity.rateShown = false;
    }

    /** Home `moreapp` opens the catalogue with the feed's tabs; rows open store pages; Facebook menu; in-house ad after two seconds. */
    @Test
    public void catalogueShowsFeedTabs() throws Exception {
        // adShown is also static; setting it false lets this test see the in-house ad start.
        MainActivity.adShown = false;
        ActivityController<MainActivity> catalogue = openCatalogue();
        MainActivity main = catalogue.get();
        // The feed's BANNERS group gives no tab; every other group gives one tab, in feed order.
        assertEquals("HOME|TOP APPS|NEW APPS|ENTERTAINMENT|TOOLS|PHOTOGRAPHY|COMMUNICATION|GAMES", tabs(main));

        ListView list = page(main, 0);
        // Row 0 of the first page holds the banners, and its first slot opens banner1.
        list.getChildAt(0).findViewById(R.id.rel_app1).performClick();
        assertStore(main, "com.example.banner1");
        // Row 1 starts the HOME apps, and its second slot opens home2.
        list.getChildAt(1).findViewById(R.id.rel_app2).performClick();
        assertStore(main, "com.example.home2");
        // On the second page, the download icon in row 1 opens the first TOP APPS app.
        page(main, 1).getChildAt(1).findViewById(R.id.dnld_icon).performClick();
        assertStore(main, "com.example.topapp1");

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_settings, 0);
        // The toolbar's settings item opens facebookPageURL.
        assertEquals(Uri.parse(MainActivity.facebookPageURL), shadowOf(main).getNextStartedActivity().getData());

        AppRunner.finishTasks();
        // Finishing the queued tasks lets the delayed in-house ad start FullScreenAd.
        assertEquals(FullScreenAd.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Rotation: the system recreates the pager's fragments from their saved arguments.
        main = catalogue.recreate().get();
        page(main, 1).getChildAt(1).findViewById(R.id.dnld_icon).performClick();
        assertStore(main, "com.example.topapp1");
    }

    /** A feed group whose title matches no category exactly: the other tabs show. */
    @Test
    public void catalogueLeavesOutUnmatchedCategory() throws Exception {
        String feed = new String(Files.readAllBytes(Paths.get("stubs/feed/all.json")), StandardCharsets.UTF_8);
        // Renaming GAMES to Games removes that tab, which shows titles are matched
        // case-sensitively.
        FeedServer.setFeed(feed.replace("\"name\":\"GAMES\"", "\"name\":\"Games\""));
        assertEquals("HOME|TOP APPS|NEW APPS|ENTERTAINMENT|TOOLS|PHOTOGRAPHY|COMMUNICATION", tabs(openCatalogue().get()));
    }

    /** Offline (home runs PreloadTask, loads nothing) and online with an empty feed, the tabs come from the assets. */
    @Test
    public void catalogueFallsBackToAssets() throws Exception {
        for (boolean online : new boolean[] {false, true}) {
            FeedServer.setFeed("[]");
            // The first pass runs offline and the second online with an empty feed; both must
            // produce the same asset tabs.
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(online);
            HomeActivity.fullScreenAdPackage = null;
            ActivityController<MainActivity> catalogue = openCatalogue();
            MainActivity main = catalogue.get();
            // isConnected follows the network state set above. In both passes the feed leaves the
            // home lists empty and picks no full-screen ad.
            assertEquals(online, HomeActivity.isConnected);
            assertTrue(HomeActivity.appList.isEmpty() && HomeActivity.recentItems.isEmpty());
            assertNull(HomeActivity.fullScreenAdPackage);
            // The asset tabs differ from the feed's tabs: NEW RELEASES replaces NEW APPS and TOOLS
            // comes before ENTERTAINMENT, which shows where the tabs came from.
            assertEquals("HOME|TOP APPS|NEW RELEASES|TOOLS|ENTERTAINMENT|PHOTOGRAPHY|COMMUNICATION|GAMES", tabs(main));
            ListView list = page(main, 0);
            list.getChildAt(0).findViewById(R.id.rel_app1).performClick();
            assertStore(main, "com.example.banner1");
            list.getChildAt(1).findViewById(R.id.rel_app3).performClick();
            assertStore(main, "com.example.home3");
            // In the asset order, page 3 is TOOLS.
            page(main, 3).getChildAt(1).findViewById(R.id.rel_app1).performClick();
            assertStore(main, "com.example.tool1");
            // After recreation, the pages rebuilt from saved state still open the same packages.
            main = catalogue.recreate().get();
            page(main, 0).getChildAt(0).findViewById(R.id.rel_app1).performClick();
            assertStore(main, "com.example.banner1");
            page(main, 3).getChildAt(1).findViewById(R.id.rel_app1).performClick();
            assertStore(main, "com.example.tool1");
            // Draining tasks before the next pass keeps work from the offline pass out of the
            // online one.
            AppRunner.finishTasks();
        }
    }

    /** Lists of any length: each app shows once, in a three-app row or alone, and opens its store page. */
    @Test
    public void listsShowEveryAppOnce() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<AppItem> tools = new ArrayList<>();
        ArrayList<AppItem2> apps = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // 23 is not a multiple of three, so a last row with fewer than three apps is exercised.
        for (int i = 0; i < 23; i++) {
            packages.add("com.example.app" + i);
            AppItem tool = new AppItem();
            tool.setPackageName(packages.get(i));
            tool.setIcon("icn");
            tool.setRating("4");
            tools.add(tool);
            AppItem2 item = new AppItem2();
            item.setPackageName(packages.get(i));
            item.setImage("https://cdn.example/moreapps/icon.png");
            item.setBanner("https://cdn.example/moreapps/icon.png");
            apps.add(item);
        }
        assertEquals(packages, opened(new AppListAdapter2(app, tools)));
        assertEquals(packages, opened(new HomePageAdapter(app, apps)));
        // ToolListAdapter gets the first twelve apps in a new list of their own.
        assertEquals(packages.subList(0, 12), opened(new ToolListAdapter(app, new ArrayList<>(tools.subList(0, 12)))));
    }

    private static ActivityController<MainActivity> openCatalogue() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRunner.finishTasks();
        // The click may start more than one activity, so the loop pops them until the MainActivity
        // intent turns up.
        home.findViewById(R.id.moreapp).performClick();
        Intent intent;
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (!MainActivity.class.getName().equals(intent.getComponent().getClassName()));
        ActivityController<MainActivity> catalogue = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // One second of main-looper time lets the catalogue finish its posted setup before the
        // tests read its tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return catalogue;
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
        // 300 ms of looper time lets the pager create the page it has switched to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = (ListView) ((ViewGroup) main.pager.getChildAt(index)).findViewById(R.id.app_list);
        // A layout 4000 pixels tall gives the ListView room to create many rows as children, so
        // getChildAt reaches rows past the first screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The packages whose store pages the adapter's shown apps open, in list order. */
    private static List<String> opened(BaseAdapter adapter) {
        Application app = RuntimeEnvironment.getApplication();
        ListView parent = new ListView(app);
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each position is built fresh with no recycled view. In a visible row, each of the
            // three slots that exists is clicked, and the package is read from the id query
            // parameter of the store URI it starts.
            View view = adapter.getView(i, null, parent);
            for (int slot : new int[] {R.id.rel_app1, R.id.rel_app2, R.id.rel_app3}) {
                if (view.getVisibility() == View.VISIBLE && view.findViewById(slot) != null) {
                    view.findViewById(slot).performClick();
                    packages.add(shadowOf(app).getNextStartedActivity().getData().getQueryParameter("id"));
                }
            }
        }
        return packages;
    }

    private static void assertStore(Activity activity, String packageName) {
        // Pops the next started activity and compares its data with the package's store URI.
        assertEquals(Uri.parse("market://details?id=" + packageName), shadowOf(activity).getNextStartedActivity().getData());
    }
}
