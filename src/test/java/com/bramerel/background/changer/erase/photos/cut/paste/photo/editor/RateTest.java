/*
 * Checks when the app asks for a rating and what each answer does. The "posi" preference and
 * Splash.launchCount decide whether HomeActivity shows its rate dialog, while "posi" alone decides
 * whether FinalActivity's save button does. A YES stores 50 in "posi" and opens the store page.
 * home and clickNextStep set the counters, build the screen and use ShadowDialog to report whether
 * a dialog appeared; click then presses a button of the latest dialog. RateMe is covered through
 * its star bar, which opens RateMeDialog at four stars.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    /**
     * The default shared preferences, where "posi" is kept.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static HomeActivity home(int posi, int launchCount) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        prefs().edit().putInt("posi", posi).commit();
        // launchCount is a static field, so it is set directly rather than through preferences.
        Splash.launchCount = launchCount;
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static int dialogsShownByHome(int posi, int launchCount) {
        // ShadowDialog keeps every dialog shown so far, so the count taken before building home is
        // subtracted.
        int before = ShadowDialog.getShownDialogs().size();
        home(posi, launchCount);
        return ShadowDialog.getShownDialogs().size() - before;
    }

    private static FinalActivity clickNextStep(int posi) {
        prefs().edit().putInt("posi", posi).commit();
        BitmapHolder.bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        FinalActivity editor = Robolectric.buildActivity(FinalActivity.class).setup().get();
        int before = ShadowDialog.getShownDialogs().size();
        editor.findViewById(R.id.savebtn).performClick();
        // The editor is returned only when the save click showed a new dialog; null means no
        // prompt appeared.
        return ShadowDialog.getShownDialogs().size() > before ? editor : null;
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs the work queued by the click before the test checks
        // preferences and started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns the data URI of the next started activity, or null when none was started.
        return next == null ? null : next.getDataString();
    }

    /** The home rate dialog's YES stores 50 and opens the store page; NO only closes it. */
    @Test
    public void homeRateDialogYesAndNo() {
        // "posi" 4 lies inside 2..40, so the dialog appears even though launchCount 50 lies
        // outside 1..25.
        HomeActivity home = home(4, 50);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(50, prefs().getInt("posi", 0));
        assertEquals("market://details?id=" + home.getPackageName(), lastStarted(home));

        // A fresh home with "posi" back at 4 shows the dialog again for the NO case.
        home = home(4, 50);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(rate.isShowing());
        // NO leaves "posi" as it was.
        assertEquals(4, prefs().getInt("posi", 0));
        assertNull(lastStarted(home));
    }

    /** The editor's next button asks for a rating; YES stores 50 and opens the store page. */
    @Test
    public void nextStepRateDialogYes() {
        FinalActivity editor = clickNextStep(10);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(50, prefs().getInt("posi", 0));
        assertEquals("market://details?id=" + editor.getPackageName(), lastStarted(editor));
    }

    /** Four stars on RateMe show the second layout and heading and open RateMeDialog, whose YES opens the store. */
    @Test
    public void rateMeHighRatingOpensRateMeDialog() {
        RateMe rateMe = Robolectric.buildActivity(RateMe.class).setup().get();
        ((RatingBar) rateMe.findViewById(R.id.ratingBar2)).setRating(4f);
        assertEquals(View.VISIBLE, rateMe.findViewById(R.id.rate4).getVisibility());
        assertEquals(View.GONE, rateMe.findViewById(R.id.rate3).getVisibility());
        assertEquals(View.GONE, rateMe.findViewById(R.id.closeUninstall_uninstalled).getVisibility());
        // At four stars the heading switches to the happiness_bg string.
        assertEquals(rateMe.getString(R.string.happiness_bg), ((TextView) rateMe.findViewById(R.id.text_heading)).getText().toString());
        Intent next = shadowOf(rateMe).getNextStartedActivity();
        assertEquals(RateMeDialog.class.getName(), next.getComponent().getClassName());

        RateMeDialog dialog = Robolectric.buildActivity(RateMeDialog.class, next).setup().get();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + dialog.getPackageName(), lastStarted(dialog));
        assertTrue(dialog.isFinishing());
    }

    /** Home prompts for "posi" 2..40 and launchCount 1..25; the editor for "posi" 2..40, NO keeps it; RateMe below four stars changes nothing. */
    @Test
    public void ratePromptRanges() {
        // Worked cases: "posi" 1 with launchCount 0 puts both counters outside their ranges, so no
        // dialog appears; "posi" 2 on its own is enough for one.
        assertEquals(0, dialogsShownByHome(1, 0));
        assertEquals(1, dialogsShownByHome(2, 0));
        // 40 is the inclusive upper end for "posi". 41 with launchCount 26 shows nothing, yet 41
        // with launchCount 1 shows a dialog, so either counter in range is enough.
        assertEquals(1, dialogsShownByHome(40, 26));
        assertEquals(0, dialogsShownByHome(41, 26));
        assertEquals(1, dialogsShownByHome(41, 1));
        // "posi" 0 with launchCount 25 shows a dialog, because 25 is the inclusive upper end for
        // launchCount.
        assertEquals(1, dialogsShownByHome(0, 25));

        // The editor uses only "posi", and both 1 and 41 fall outside 2..40.
        assertNull(clickNextStep(1));
        assertNull(clickNextStep(41));
        assertTrue(clickNextStep(40) != null);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(40, prefs().getInt("posi", 0));

        RateMe rateMe = Robolectric.buildActivity(RateMe.class).setup().get();
        // Clears the activities started so far, so anything found afterwards was started by the
        // rating change.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((RatingBar) rateMe.findViewById(R.id.ratingBar2)).setRating(3f);
        assertEquals(View.VISIBLE, rateMe.findViewById(R.id.rate3).getVisibility());
        assertEquals(View.GONE, rateMe.findViewById(R.id.rate4).getVisibility());
        // Three stars start nothing.
        assertNull(shadowOf(rateMe).getNextStartedActivity());
    }
}
