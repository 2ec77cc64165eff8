/*
 * Checks EraseActivity's erase modes pixel by pixel on the eraser's final bitmap, taking input
 * from the static SelectphotoActivity.selectedBitmap and running in native graphics mode for real
 * pixels. The tests treat an offset slider value of 300 as no shift, with each unit above it
 * moving the erased point one pixel up. Undo and redo are checked through press, which waits for
 * the progress dialog to close.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseViewRulesTest {
    private static final int RED = Color.rgb(200, 0, 0);
    private static final int RED2 = Color.rgb(215, 0, 0);

    /** Manual clears a radius circle at the touch point moved up by the offset, drags clear a band; restore paints the original back. */
    @Test
    public void manualAndRestore() {
        EraseActivity a = open(solid());
        int w = width(a);
        click(a, R.id.iv_Manual);
        // An offset of 340 moves the erase point 40 pixels up. With radius 10, a point 7 away is
        // cleared and one 13 away is kept.
        slide(a, R.id.offset_seekbar, 340);
        slide(a, R.id.radius_seekbar, 10);
        stroke(a.eraseView, w / 2, w / 2, w / 2);
        assertEquals(0, Color.alpha(px(a, w / 2, w / 2 - 40)));
        assertEquals(0, Color.alpha(px(a, w / 2 + 7, w / 2 - 40)));
        assertEquals(Color.BLUE, px(a, w / 2 + 13, w / 2 - 40));
        assertEquals(Color.BLUE, px(a, w / 2, w / 2));
        // A drag from x 20 to 60 at row w - 20 clears a band at row w - 60, so (40, w - 60) lies
        // on it while the touched row stays blue.
        stroke(a.eraseView, 20, w - 20, 60);
        assertEquals(0, Color.alpha(px(a, 40, w - 60)));
        assertEquals(Color.BLUE, px(a, 40, w - 20));

        click(a, R.id.iv_Restore);
        // The same tap in restore mode paints the original blue back only inside its circle; the
        // band cleared earlier stays cleared.
        stroke(a.eraseView, w / 2, w / 2, w / 2);
        assertEquals(Color.BLUE, px(a, w / 2, w / 2 - 40));
        assertEquals(0, Color.alpha(px(a, 40, w - 60)));
    }

    /** Auto clears the touched region within the threshold (second offset slider) and keeps regions of other colours. */
    @Test
    public void autoThreshold() {
        // The left half is RED and the right half RED2, with a blue band over rows 40 to 60
        // splitting each half into an upper and a lower block.
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        paint.setColor(RED);
        canvas.drawRect(0, 0, 50, 100, paint);
        paint.setColor(RED2);
        canvas.drawRect(50, 0, 100, 100, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(0, 40, 100, 60, paint);
        EraseActivity a = open(picture);
        int w = width(a);
        click(a, R.id.iv_Auto);
        slide(a, R.id.threshold_seekbar, 10);
        // Shifts the touch up from row w/2 to row w/5, inside the upper-left red block.
        slide(a, R.id.offset_seekbar1, 300 + w / 2 - w / 5);
        stroke(a.eraseView, w / 4, w / 2, w / 4);
        // The whole upper-left block clears, even near its far corner (w/2, 0). The upper-right
        // RED2 differs by 15, beyond threshold 10, so it is kept.
        assertEquals(0, Color.alpha(px(a, w / 4, w / 5)));
        assertEquals(0, Color.alpha(px(a, w / 2 - 2, 2)));
        assertEquals(RED2, px(a, 3 * w / 4, w / 5));
        assertEquals(Color.BLUE, px(a, w / 4, w / 2));

        // Threshold 20 now takes RED2 in too, so a touch in the lower-left block also clears the
        // lower-right one. The upper-right RED2 survives because the blue band separates it.
        slide(a, R.id.threshold_seekbar, 20);
        slide(a, R.id.offset_seekbar1, 300);
        stroke(a.eraseView, w / 4, 4 * w / 5, w / 4);
        assertEquals(0, Color.alpha(px(a, w / 4, 4 * w / 5)));
        assertEquals(0, Color.alpha(px(a, 3 * w / 4, 4 * w / 5)));
        assertEquals(RED2, px(a, 3 * w / 4, w / 5));
        assertEquals(Color.BLUE, px(a, w / 2, w / 2));
    }

    /** Zoom mode: touches leave the pixels alone and drag the picture instead. */
    @Test
    public void zoomLeavesPixels() {
        EraseActivity a = open(solid());
        int w = width(a);
        click(a, R.id.iv_Manual);
        slide(a, R.id.offset_seekbar, 300);
        click(a, R.id.iv_Zoom);
        stroke(a.eraseView, w / 2, w / 2, w / 2 + 30);
        assertEquals(Color.BLUE, px(a, w / 2, w / 2));
        assertEquals(Color.BLUE, px(a, w / 2 + 15, w / 2));
        View main = a.findViewById(R.id.main_rel);
        // Dragging the main layout from x 50 to 80 translates it 30 pixels and leaves the bitmap
        // untouched.
        stroke(main, 50, 50, 80);
        assertEquals(30f, main.getTranslationX(), 0.01f);
        assertEquals(Color.BLUE, px(a, 50, 50));
    }

    /** Undo and redo buttons step back and forth between stroke snapshots; a new stroke drops the redo list. */
    @Test
    public void undoRedo() throws InterruptedException {
        EraseActivity a = open(solid());
        int w = width(a);
        click(a, R.id.iv_Manual);
        slide(a, R.id.offset_seekbar, 300);
        slide(a, R.id.radius_seekbar, 10);
        stroke(a.eraseView, w / 4, w / 4, w / 4);
        stroke(a.eraseView, 3 * w / 4, 3 * w / 4, 3 * w / 4);
        // Two strokes give two snapshots. One undo removes the second stroke, a second undo
        // removes the first, and a third at the start changes nothing.
        press(a, R.id.iv_Undo);
        assertErased(a, true, false);
        press(a, R.id.iv_Undo);
        assertErased(a, false, false);
        press(a, R.id.iv_Undo);
        assertErased(a, false, false);
        press(a, R.id.iv_Redo);
        assertErased(a, true, false);
        press(a, R.id.iv_Redo);
        assertErased(a, true, true);
        // After an undo, a new stroke at (w/4, 3w/4) clears the redo list, so the redo leaves the
        // lower-right spot blue.
        press(a, R.id.iv_Undo);
        stroke(a.eraseView, w / 4, 3 * w / 4, w / 4);
        press(a, R.id.iv_Redo);
        assertErased(a, true, false);
        assertEquals(0, Color.alpha(px(a, w / 4, 3 * w / 4)));
    }

    private static void assertErased(EraseActivity a, boolean first, boolean second) {
        int w = width(a);
        assertEquals(first ? 0 : Color.BLUE, px(a, w / 4, w / 4));
        assertEquals(second ? 0 : Color.BLUE, px(a, 3 * w / 4, 3 * w / 4));
    }

    private static Bitmap solid() {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        return picture;
    }

    private static EraseActivity open(Bitmap picture) {
        SelectphotoActivity.selectedBitmap = picture;
        EraseActivity a = Robolectric.buildActivity(EraseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static int width(EraseActivity a) {
        return a.eraseView.getFinalBitmap().getWidth();
    }

    private static int px(EraseActivity a, int x, int y) {
        return a.eraseView.getFinalBitmap().getPixel(x, y);
    }

    private static void click(EraseActivity a, int id) {
        assertTrue(a.findViewById(id).performClick());
    }

    private static void slide(EraseActivity a, int id, int progress) {
        ((SeekBar) a.findViewById(id)).setProgress(progress);
    }

    /**
     * Sends a down at (x, y), a move to (toX, y) 10 ms later and an up there 10 ms after that; toX
     * equal to x makes a tap.
     */
    private static void stroke(View view, float x, float y, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /**
     * As UndoTask shows, undo posts the dialog's dismissal to the main thread. This loop polls up
     * to 200 times at 10 ms, idling the main looper each time so that posted dismissal can run.
     */
    private static void press(EraseActivity a, int id) throws InterruptedException {
        click(a, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
    }
}
