/*
 * Drives the finger eraser screen end to end under Robolectric with native graphics.
 * openFingerPaint walks home through a cancelled gallery pick and then a real pick of a solid blue
 * picture, and the tests then drag synthetic touches across the screen. Because the photo is pure
 * blue, shown reports the photo as visible exactly where the rendered screen is Color.BLUE, so
 * erased spots read false. fingerEraserJob goes on to saving and FinalActivity, while
 * undoRedoReset checks the stroke history buttons and their empty-list toasts.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FingerPaintJobTest {

    /** Home `photoo` -> pick -> FingerPaint: hint, brush size dialog, strokes erase, save -> FinalActivity with the erased picture. */
    @Test
    public void fingerEraserJob() throws Exception {
        FingerPaint paint = openFingerPaint();
        assertEquals(View.VISIBLE, paint.hintImage.getVisibility());

        paint.sizeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar size = dialog.findViewById(R.id.seekBar1);
        // The brush dialog opens at 30; dropping it to 10 sets the width used by the strokes
        // below.
        assertEquals(30, size.getProgress());
        size.setProgress(10);
        dialog.findViewById(R.id.btnokk).performClick();
        assertFalse(dialog.isShowing());

        // With x0 equal to x1 the move loop starts at 70, already past 60, so this is a bare down
        // and up: a tap. It erases the tapped point and one 5 px away, while 20 px away the photo
        // still shows.
        touch(paint, 60, 100, 60, 100, 10);
        assertEquals(View.GONE, paint.hintImage.getVisibility());
        assertFalse(shown(paint, 60, 100));
        assertFalse(shown(paint, 65, 100));
        assertTrue(shown(paint, 80, 100));

        // Moves run from x=110 to 200 in 10 px steps along y=200; a point 50 px below the line
        // stays blue.
        touch(paint, 100, 200, 200, 200, 10);
        assertFalse(shown(paint, 150, 200));
        assertTrue(shown(paint, 150, 250));
        // a slow drag, 2 px a move, erases all along its line too
        touch(paint, 100, 300, 200, 300, 2);
        assertFalse(shown(paint, 150, 300));

        File folder = new File(Environment.getExternalStorageDirectory(), "TransparentImages");
        // A plain file where the save folder should be makes the save fail, so the activity stays
        // open with an error toast; once the file is deleted, the second save goes through.
        assertTrue(folder.createNewFile());
        paint.saveButton.performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(paint.isFinishing());
        assertTrue(folder.delete());
        paint.saveButton.performClick();
        assertTrue(paint.isFinishing());
        Bitmap saved = BitmapFactory.decodeFile(new File(folder, "temp.png").getPath());
        // Alpha 0 in temp.png shows the eraser writes transparency into the saved picture rather
        // than painting a colour over it.
        assertEquals(0, Color.alpha(saved.getPixel(150, 200)));
        Intent next = shadowOf(paint).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        // FinalActivity is built from the very intent FingerPaint started, so its cut-out must
        // carry the strokes' holes while the untouched spot at (150,250) stays opaque blue.
        FinalActivity editor = Robolectric.buildActivity(FinalActivity.class, next).setup().get();
        Bitmap cutOut = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.one1)).getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(cutOut.getPixel(150, 200)));
        assertEquals(0, Color.alpha(cutOut.getPixel(60, 100)));
        assertEquals(Color.BLUE, cutOut.getPixel(150, 250));
    }

    /** One undo or redo per stroke, end point included; reset clears all and a new stroke still erases; empty lists say so; the untouched corner stays. */
    @Test
    public void undoRedoReset() throws Exception {
        FingerPaint paint = openFingerPaint();
        // The result is discarded; only the drawing pass is wanted here.
        shown(paint, 2, 2);
        // the hint still covers the screen; the photo layer under it must be whole
        assertEquals(255, Color.alpha(FingerPaint.resultBitmap.getPixel(2, 2)));
        touch(paint, 100, 200, 200, 200, 10);
        assertFalse(shown(paint, 150, 200));
        assertFalse(shown(paint, 200, 200));

        // One undo brings back the whole stroke, including its end point at (200,200); a second
        // undo finds the history empty.
        paint.undoButton.performClick();
        assertTrue(shown(paint, 150, 200));
        assertTrue(shown(paint, 200, 200));
        paint.undoButton.performClick();
        assertEquals("nothing to undo", ShadowToast.getTextOfLatestToast());

        paint.redoButton.performClick();
        assertFalse(shown(paint, 150, 200));
        assertFalse(shown(paint, 200, 200));

        // Reset restores the photo and also empties the redo list, which is why the redo below
        // reports nothing to redo.
        paint.resetButton.performClick();
        assertTrue(shown(paint, 150, 200));
        paint.resetButton.performClick();
        assertEquals("nothing to reset", ShadowToast.getTextOfLatestToast());
        paint.redoButton.performClick();
        assertEquals("nothing to redo", ShadowToast.getTextOfLatestToast());

        // A stroke after reset erases at its start, middle and end, so reset leaves the eraser
        // working.
        touch(paint, 100, 300, 200, 300, 10);
        assertFalse(shown(paint, 110, 300));
        assertFalse(shown(paint, 150, 300));
        assertFalse(shown(paint, 200, 300));
    }

    /**
     * Starts the feed server, sets the Splash flags, then clicks photoo. Several for-result starts
     * may be recorded, so the loop discards them until it reaches the gallery pick intent, which
     * must use request code 1.
     */
    private static FingerPaint openFingerPaint() throws Exception {
        FeedServer.start();
        Splash.showAds = true;
        Splash.showHint = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.photoo).performClick();
        ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(home).getNextStartedActivityForResult();
        } while (!Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
        assertEquals(1, pick.requestCode);
        // Drains the plain starts queued by the click, so the checks below see only what the pick
        // results start.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the in-house ad that stands in for the interstitial
        }
        // A cancelled pick must start nothing and keep home open.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
        // A 64x48 blue PNG in a temp file is the picked photo; its file URI goes back as the
        // RESULT_OK data.
        File png = File.createTempFile("pick", ".png");
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Home holds a bitmap 640 wide even though the file is only 64 wide.
        assertEquals(640, HomeActivity.originalBitmap.getWidth());
        // Robolectric's MediaStore decodes every pick to a blank bitmap; give it the photo's colour.
        HomeActivity.originalBitmap.eraseColor(Color.BLUE);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FingerPaint.class.getName(), next.getComponent().getClassName());
        FingerPaint paint = Robolectric.buildActivity(FingerPaint.class, next).setup().get();
        // Idling the main looper runs the work FingerPaint posted during setup before the test
        // touches the screen.
        ShadowLooper.idleMainLooper();
        return paint;
    }

    /**
     * Sends DOWN at (x0,y), then MOVEs at x0+step, x0+2*step and so on up to x1 along y1, then UP
     * at (x1,y1); with step 2 over 100 px that is 50 moves. Events go to the decor view, so
     * coordinates are window coordinates.
     */
    private static void touch(Activity activity, int x0, int y, int x1, int y1, int step) {
        View screen = activity.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int x = x0 + step; x <= x1; x += step) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y1, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Renders the whole decor view into a fresh bitmap of its size and tests one pixel for exact
     * Color.BLUE; any blending or hint overlay there makes it false.
     */
    private static boolean shown(Activity activity, int x, int y) {
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        return shot.getPixel(x, y) == Color.BLUE;
    }
}
