/*
 * Checks how LoadAppsTask turns feed JSON into the home screen's static lists. The first test lets
 * HomeActivity load the feed served by FeedServer when it is created. The second keeps the home
 * screen offline, writes a hand-built feed into fetchedJson and runs LoadAppsTask itself. appList,
 * recentItems, fullScreenAdPackage and fullScreenAdImage are static on HomeActivity, so setUp
 * drains pending tasks and clears the ad fields to stop one test's results leaking into the next.
 * The helpers build feed JSON and flatten results into strings, so each expectation is a single
 * assertEquals.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.AppGroup;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.AppItem2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadAppsTaskTest {

    /**
     * The feed server must be up before HomeActivity is built. Tasks left from an earlier test are
     * finished before the static ad fields are reset, so none of them can write those fields after
     * the reset.
     */
    @Before
    public void setUp() throws Exception {
        FeedServer.start();
        AppRunner.finishTasks();
        HomeActivity.fullScreenAdPackage = null;
        HomeActivity.fullScreenAdImage = null;
    }

    /** parseAppInfo reads the served feed and LoadAppsTask sorts it into appList, appListCache, fullScreenAdPackage and recentItems. */
    @Test
    public void feedFillsHomeLists() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The feed is loaded by tasks, which must run to completion before the lists are read.
        AppRunner.finishTasks();
        assertEquals("com.example.top1 com.example.top2 com.example.top3 com.example.top4 com.example.top5 "
                + "com.example.top6 com.example.top7 com.example.top8 com.example.top9", packages(HomeActivity.appList));
        assertEquals("com.example.ad1", packages(home.appListCache));
        assertEquals("com.example.ad1", HomeActivity.fullScreenAdPackage);
        assertEquals("https://cdn.example/moreapps/icon.png", HomeActivity.fullScreenAdImage);
        assertEquals("BANNERS:8 HOME:3 TOP APPS:3 NEW APPS:3 ENTERTAINMENT:3 TOOLS:3 PHOTOGRAPHY:3 COMMUNICATION:3 GAMES:3",
                groups(HomeActivity.recentItems));
    }

    /** TOP3 is sorted by order, FULL SCREEN ADS gives fullScreenAdPackage = first not-installed app, other groups stay as given; parseAppInfo maps every key. */
    @Test
    public void groupsAreSortedIntoTheirLists() throws Exception {
        // With no active network the home screen loads nothing on its own, so only the feed built
        // below reaches the lists.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRunner.finishTasks();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.ad1";
        // ad1 has the lowest order in FULL SCREEN ADS. Marking it installed makes ad2, with order
        // 2, the first app not installed, and that is the one fullScreenAdPackage must name.
        shadowOf(home.getPackageManager()).installPackage(installed);
        FeedServer.setUp(false);
        home.fetchedJson = "[" + group("TOP3", item("t3", 3), item("t1", 1), item("t2", 2)) + ","
                + group("FULL SCREEN ADS", item("ad3", 3), item("ad1", 1), item("ad2", 2)) + ","
                + group("EXTRA", item("x2", 2), item("x1", 1)) + "]";
        // The task parses fetchedJson. TOP3 entries are given out of order (t3, t1, t2), so the
        // sort by order is visible in the result.
        new LoadAppsTask(home).execute();
        AppRunner.finishTasks();
        assertEquals("com.example.t1 com.example.t2 com.example.t3", packages(HomeActivity.appList));
        assertEquals("com.example.ad1 com.example.ad2 com.example.ad3", packages(home.appListCache));
        assertEquals("com.example.ad2", HomeActivity.fullScreenAdPackage);
        // fullScreenAdImage comes from the chosen item's "app" field, not its "image" field.
        assertEquals("app-com.example.ad2", HomeActivity.fullScreenAdImage);
        assertEquals("EXTRA:2", groups(HomeActivity.recentItems));
        // EXTRA listed x2 before x1 and keeps that order, so its first item is x2.
        AppItem2 extra = (AppItem2) ((AppGroup) HomeActivity.recentItems.get(0)).getItems().get(0);
        // Each JSON field carries a distinct value, so this line shows which key each getter
        // reads: image feeds getIconUrl, app feeds getAppName, banner feeds getHeaderImageUrl and
        // order feeds getPriority.
        assertEquals("name-com.example.x2|5K+|4.5|2|image-com.example.x2|app-com.example.x2|banner-com.example.x2",
                extra.getName() + "|" + extra.getDownloads() + "|" + extra.getRating() + "|" + extra.getPriority() + "|"
                        + extra.getIconUrl() + "|" + extra.getAppName() + "|" + extra.getHeaderImageUrl());
    }

    /**
     * Builds one feed group, {"name":..., "items":[...]}, from items that are already serialised.
     */
    private static String group(String name, String... items) {
        return "{\"name\":\"" + name + "\",\"items\":[" + String.join(",", items) + "]}";
    }

    private static String item(String id, int order) {
        // The package name is derived from the id and woven into every string field, so a getter
        // that reads the wrong key returns a visibly wrong value.
        String p = "com.example." + id;
        return "{\"name\":\"name-" + p + "\",\"banner\":\"banner-" + p + "\",\"category\":\"c\",\"app\":\"app-" + p
                + "\",\"desc\":\"d\",\"downloads\":\"5K+\",\"id\":\"" + id + "\",\"image\":\"image-" + p
                + "\",\"is_web\":false,\"order\":" + order + ",\"package_name\":\"" + p
                + "\",\"rating\":4.5,\"tracking_url\":\"\",\"url\":\"\"}";
    }

    private static String packages(List<AppItem2> items) {
        StringBuilder out = new StringBuilder();
        for (AppItem2 item : items) {
            // Joins package names with single spaces; an empty list gives an empty string.
            out.append(out.length() == 0 ? "" : " ").append(item.getPackageName());
        }
        return out.toString();
    }

    private static String groups(List<?> groups) {
        StringBuilder out = new StringBuilder();
        for (Object group : groups) {
            // Each group is written as title, colon and item count, for example "EXTRA:2". Every
            // element must be an AppGroup, or the cast throws.
            out.append(out.length() == 0 ? "" : " ").append(((AppGroup) group).getTitle()).append(':')
                    .append(((AppGroup) group).getItems().size());
        }
        return out.toString();
    }
}
