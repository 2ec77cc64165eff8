/*
 * Tests the in-house full-screen ad in both of its modes. Fed by the loopback feed server, its
 * picture and store link come from the feed; with no feed package, it falls back to bundled apps
 * chosen by what is installed. Each check reads the next started activity's data as a market URI,
 * so a click that opens nothing makes assertStore fail on a null intent.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.FullScreenAd;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullScreenAdTest {

    /**
     * The ad fields on HomeActivity and MainActivity.activityVisible are static, so they are
     * cleared before each test and every test starts with no feed ad set.
     */
    @Before
    public void setUp() throws Exception {
        FeedServer.start();
        AppRunner.finishTasks();
        MainActivity.activityVisible = false;
        HomeActivity.fullScreenAdPackage = null;
        HomeActivity.fullScreenAdImage = null;
    }

    /** The in-house ad shows the feed's full-screen app; download and touch open its store page; close ends it. */
    @Test
    public void adShowsFeedAppAndOpensItsStorePage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRunner.finishTasks();
        home.findViewById(R.id.view).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FullScreenAd.class.getName(), intent.getComponent().getClassName());
        FullScreenAd ad = Robolectric.buildActivity(FullScreenAd.class, intent).setup().get();
        ImageView picture = (ImageView) ad.findViewById(R.id.cock);
        // The picture arrives asynchronously from the feed host, so this waits up to 100 rounds of
        // settle(100) for a drawable before comparing it with the served icon.png.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            AppRunner.settle(100);
        }
        assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile("stubs/feed/icon.png")));

        ad.findViewById(R.id.download).performClick();
        assertStore(ad, "com.example.ad1");
        touch(picture);
        assertStore(ad, "com.example.ad1");
        ad.findViewById(R.id.cancel).performClick();
        assertTrue(ad.isFinishing());
    }

    /** With no fullScreenAdPackage the ad promotes the route app, or the blood-pressure app once the route app is installed. */
    @Test
    public void withoutFeedAdPicksBundledApp() {
        // Each row pairs the expected store package with its drawable id as text. The first round
        // runs with nothing installed; installing the route app at the end of each round makes the
        // second round expect the blood-pressure app.
        String[][] cases = {{"com.example.gpsroutefinder", String.valueOf(R.drawable.route)},
                {"com.example.fingerprintbloodpressureprank", String.valueOf(R.drawable.adbp)}};
        for (String[] c : cases) {
            // Built without an intent, so the ad has no feed package to show.
            FullScreenAd ad = Robolectric.buildActivity(FullScreenAd.class).setup().get();
            ImageView picture = (ImageView) ad.findViewById(R.id.cock);
            Bitmap expected = ((BitmapDrawable) ad.getResources().getDrawable(Integer.parseInt(c[1]))).getBitmap();
            assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(expected));
            ad.findViewById(R.id.download).performClick();
            assertStore(ad, c[0]);
            touch(picture);
            assertStore(ad, c[0]);
            PackageInfo route = new PackageInfo();
            route.packageName = "com.example.gpsroutefinder";
            shadowOf(ad.getPackageManager()).installPackage(route);
        }
    }

    /**
     * Only a DOWN event at (5,5) is sent; the store page must open on it without an UP.
     */
    private static void touch(ImageView view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    private static void assertStore(FullScreenAd ad, String packageName) {
        assertEquals(Uri.parse("market://details?id=" + packageName), shadowOf(ad).getNextStartedActivity().getData());
    }
}
