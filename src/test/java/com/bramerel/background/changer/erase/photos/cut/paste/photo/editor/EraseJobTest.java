/*
 * Runs the photo flow across activities under Robolectric. Each screen is built from the intent
 * the previous one started, found through next and started. The pick result is a file Uri to a
 * real PNG, and the RealMediaImages shadow lets the platform's bitmap loading decode it, while
 * native graphics mode keeps pixel values real. The erase result is checked on the bitmap
 * FinalActivity shows.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EraseJobTest.RealMediaImages.class)
public class EraseJobTest {
    /**
     * Gives each test a fresh folder for the picked PNG, deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Home `photo` -> pick -> EraseActivity, manual erase with a touch, save -> FinalActivity shows the erased picture. */
    @Test
    public void pickEraseAndSave() throws Exception {
        FeedServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.photo).performClick();
        // The photo button starts SelectphotoActivity, which is then built from that very intent.
        Intent select = next(home, SelectphotoActivity.class);
        SelectphotoActivity selector = Robolectric.buildActivity(SelectphotoActivity.class, select).setup().get();
        Intent pick = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A solid green 160 by 120 picture, so any cleared pixel stands out by its zero alpha.
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        File png = tmp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(selector).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(selector.isFinishing());
        // Idling the main looper runs work that EraseActivity posted during setup, before the
        // eraser is used.
        EraseActivity erase = Robolectric.buildActivity(EraseActivity.class, next(selector, EraseActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        erase.findViewById(R.id.iv_Manual).performClick();
        // Touches use the eraser bitmap's coordinates, so the tap lands centred and 10 pixels
        // above its bottom edge.
        int w = erase.eraseView.getFinalBitmap().getWidth();
        int h = erase.eraseView.getFinalBitmap().getHeight();
        long t = SystemClock.uptimeMillis();
        erase.eraseView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2, h - 10, 0));
        erase.eraseView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w / 2, h - 10, 0));
        erase.findViewById(R.id.iv_save_erase).performClick();
        assertTrue(erase.isFinishing());

        FinalActivity result = Robolectric.buildActivity(FinalActivity.class, next(erase, FinalActivity.class)).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.one1)).getDrawable()).getBitmap();
        // The shown picture keeps the 4:3 shape of 160 by 120, so width w gives height 3w/4.
        assertEquals(3 * w, 4 * shown.getHeight());
        // The cleared spot is expected 200 pixels above the tap, while the tap point itself and a
        // far corner stay green.
        assertEquals(0, Color.alpha(shown.getPixel(w / 2, h - 210)));
        assertEquals(Color.GREEN, shown.getPixel(w / 2, h - 10));
        assertEquals(Color.GREEN, shown.getPixel(5, 5));
    }

    /** A cancelled pick closes SelectphotoActivity and opens no eraser. */
    @Test
    public void cancelledPick() {
        SelectphotoActivity selector = Robolectric.buildActivity(SelectphotoActivity.class).setup().get();
        Intent pick = shadowOf(selector).getNextStartedActivityForResult().intent;
        // A cancel carries no data Intent.
        shadowOf(selector).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(selector.isFinishing());
        assertNull(started(selector, EraseActivity.class));
    }

    /** Lets MediaStore.Images.Media.getBitmap run its own code (decode the file read through the ContentResolver), as on a device, instead of Robolectric's blank bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaImages {
    }

    private static Intent next(Activity from, Class<?> wanted) {
        Intent intent = started(from, wanted);
        if (intent == null) {
            throw new AssertionError(wanted.getSimpleName() + " not started");
        }
        return intent;
    }

    private static Intent started(Activity from, Class<?> wanted) {
        Intent intent;
        // Consumes started intents in order until one names the wanted class. Intents before it
        // are dropped, and those without a component, such as implicit ones, are skipped.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(wanted.getName())) {
                return intent;
            }
        }
        return null;
    }
}
