/*
 * Drives MyFirebaseMessagingService with data messages and follows the posted notification into
 * HomeActivity and AnotherActivity. push turns key/value pairs into intent extras, starts the
 * service with them and returns the first notification, or null if none was posted. tap sends that
 * notification's content intent and builds the home screen from the intent it starts. Before that,
 * tap sets "posi" and Splash.launchCount to 50, outside the ranges in which RateTest shows a
 * rating prompt, so no rate dialog gets in the way. next pops started activities in order, so each
 * call sees the activity started after the previous call.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static Notification push(String... data) throws Exception {
        FeedServer.start();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications makes index 0 the one posted by this message.
        manager.cancelAll();
        Intent message = new Intent(app, MyFirebaseMessagingService.class);
        // Arguments alternate key and value; an odd count would read past the end of the array.
        for (int i = 0; i < data.length; i += 2) {
            message.putExtra(data[i], data[i + 1]);
        }
        // startCommand delivers the intent as if the system had started the service.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0);
    }

    private static HomeActivity tap(Notification notification) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("posi", 50).commit();
        Splash.launchCount = 50;
        notification.contentIntent.send();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        // Building home with the started intent hands it the extras carried over from the push.
        return Robolectric.buildActivity(HomeActivity.class, open).setup().get();
    }

    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A data message (here with no isWeb flag, after an untapped one) posts a notification; its tap opens home, which opens AnotherActivity (lets go, home, share). */
    @Test
    public void pushOpensAnotherActivity() throws Exception {
        // This first message is never tapped. The notification and home screen must carry the
        // second message's title, package and image.
        push("isFireBase", "True", "isOneSignal", "False", "AnotherActivity", "True", "package_name", "com.example.first");
        Notification notification = push("isFireBase", "True", "isOneSignal", "False", "AnotherActivity", "True",
                "title", "New app", "message", "Try it", "package_name", "com.example.promo", "image", "https://cdn.example/moreapps/icon.png");
        assertEquals("New app", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try it", notification.extras.getString(Notification.EXTRA_TEXT));
        // An "image" URL was supplied, and the notification holds a picture for it.
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));

        HomeActivity home = tap(notification);
        Intent another = next(home);
        assertEquals(AnotherActivity.class.getName(), another.getComponent().getClassName());
        assertEquals("com.example.promo", another.getStringExtra("package_name"));
        assertEquals("https://cdn.example/moreapps/icon.png", another.getStringExtra("image"));
        // Home finishes once it has handed off to AnotherActivity.
        assertTrue(home.isFinishing());

        AnotherActivity screen = Robolectric.buildActivity(AnotherActivity.class, another).setup().get();
        screen.findViewById(R.id.letsgo).performClick();
        // letsgo opens the Play Store page for the pushed package, not for this app.
        assertEquals("market://details?id=com.example.promo", next(screen).getDataString());
        screen.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the SEND intent sits inside it as EXTRA_INTENT.
        Intent share = next(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
        screen.findViewById(R.id.home).performClick();
        assertEquals(HomeActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Only isFireBase "True" with isOneSignal "False" is posted. */
    @Test
    public void notificationNeedsBothFlags() throws Exception {
        // The flag check is case-sensitive: "true" in lower case is not accepted.
        assertNull(push("isFireBase", "true", "isOneSignal", "False", "title", "t"));
        // isOneSignal must be "False"; "True" suppresses the notification.
        assertNull(push("isFireBase", "True", "isOneSignal", "True", "title", "t"));
        // A missing isOneSignal also suppresses the notification.
        assertNull(push("isFireBase", "True", "title", "t"));
    }

    /** Home opens a pushed http(s) link in the browser (with or without an AnotherActivity flag) and refuses other schemes. */
    @Test
    public void pushedWebLinkMustBeHttp() throws Exception {
        // This message has isWeb "True" and no AnotherActivity key, and home opens its Url.
        HomeActivity home = tap(push("isFireBase", "True", "isOneSignal", "False", "isWeb", "True",
                "Url", "https://example.com/offer"));
        Intent view = next(home);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/offer", view.getDataString());
        // Besides the http(s) data, the view intent carries CATEGORY_BROWSABLE.
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));

        home = tap(push("isFireBase", "True", "isOneSignal", "False", "AnotherActivity", "False", "isWeb", "True",
                "Url", "file:///data/data/secret"));
        assertNull(next(home));
    }

    /** A token refresh logs the instance token. */
    @Test
    public void tokenRefreshLogsToken() {
        // Starting the service runs its token refresh. The first log line under its tag must name
        // the current instance token.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(),
                ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }
}
