/*
 * Drives FinalActivity, the background editor, under Robolectric: it builds the editor with a
 * cut-out placed in BitmapHolder, then feeds it synthetic touches, clicks, seek-bar changes and
 * activity results. The gesture steps build multi-pointer MotionEvents with touch and read the
 * cut-out's image matrix through assertMatrix. The gallery step registers GalleryProvider as the
 * media authority, so the picked content Uri resolves to a real PNG file. The effect test runs in
 * native graphics mode so pixel values are real, and waits with AppRunner.settle for background
 * work to finish.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BackgroundEditorTest {

    /** Move/zoom/rotate the cut-out, gallery background, drag the text, share, next -> NewClass with the saved picture. */
    @Test
    public void backgroundEditorJob() throws Exception {
        FinalActivity editor = openEditor(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        ImageView cutOut = editor.findViewById(R.id.one1);
        // A one-finger drag from (10,10) to (30,50) moves the picture by (20,40) and leaves the
        // scale at 1.
        cutOut.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        cutOut.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50));
        cutOut.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 50));
        assertMatrix(cutOut, 1, 0, 20, 40);
        cutOut.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // Shifting 1 left by 8 puts pointer index 1 into the action bits, so this is a second
        // finger going down at (200,100), 100 pixels from the first.
        cutOut.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 100, 200, 100));
        // Spreading the fingers to 200 apart doubles the scale about their midpoint (150,100), so
        // the translation becomes 2 × 20 - 150 = -110 and 2 × 40 - 100 = -20.
        cutOut.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        assertMatrix(cutOut, 2, 0, 20 * 2 - 150, 40 * 2 - 100);
        // Turning the same 200-pixel span to vertical rotates the picture a quarter turn at scale
        // 2, so the x scale goes to 0 and the skew to 2; the translation is not checked here.
        cutOut.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 0, 150, 200));
        assertMatrix(cutOut, 0, 2, Float.NaN, Float.NaN);

        View text = editor.findViewById(R.id.editt);
        // The text view follows the finger by the same offset, so (5,5) to (25,15) gives (20,10).
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 25, 15));
        assertEquals(20f, text.getTranslationX(), 0.01f);
        assertEquals(10f, text.getTranslationY(), 0.01f);

        // A 64 by 48 PNG serves as the gallery image, and GalleryProvider hands its path back for
        // any query on the media authority.
        File png = File.createTempFile("back", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowContentResolver.registerProviderInternal("media", new GalleryProvider(png.getPath()));
        editor.findViewById(R.id.effectbtn).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.popup).getVisibility());
        // Choosing the first popup entry closes the popup and asks for an image through
        // ACTION_GET_CONTENT.
        editor.findViewById(R.id.image1).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.popup).getVisibility());
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The returned content Uri resolves through the registered provider. The assertions then
        // expect a 640 by 480 background, ten times each side of the file.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Bitmap background = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.two2)).getDrawable()).getBitmap();
        assertEquals(640, background.getWidth());
        assertEquals(480, background.getHeight());

        // A plain file sitting where the save folder goes keeps the folder from being created, so
        // the save must fail.
        File blocked = new File(Environment.getExternalStorageDirectory(), "PhotoBackgroundChanger");
        assertTrue(blocked.createNewFile());
        // Drains the intents started so far, so the null check below sees only what the failing
        // save starts.
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // what the steps above started
        }
        // A failed save only shows a toast and opens nothing.
        editor.findViewById(R.id.savebtn).performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(blocked.delete());

        editor.findViewById(R.id.sharebtn).performClick();
        // The started intent is a chooser, so the ACTION_SEND it wraps is read from EXTRA_INTENT.
        Intent send = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream Uri's path names the written file, which must sit in the
        // PhotoBackgroundChanger folder and must not be empty.
        File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("PhotoBackgroundChanger", shared.getParentFile().getName());
        assertTrue(shared.length() > 0);

        editor.findViewById(R.id.savebtn).performClick();
        Intent next;
        // Skips other started intents until one for NewClass appears. If none comes, next becomes
        // null and getComponent throws, which fails the test.
        do {
            next = shadowOf(editor).getNextStartedActivity();
        } while (!NewClass.class.getName().equals(next.getComponent().getClassName()));
        // The ss extra carries the path of the saved picture.
        File saved = new File(next.getStringExtra("ss"));
        assertEquals("PhotoBackgroundChanger", saved.getParentFile().getName());
        assertTrue(saved.length() > 0);
    }

    /** Each of the nine frame buttons sets its frame as background; the opacity bar sets the cut-out's alpha. */
    @Test
    public void framesAndOpacity() {
        FinalActivity editor = openEditor(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // Buttons and frames pair by index: image2 sets ajo, image3 sets ajt, and so on up to
        // image10, which sets ajn.
        int[] buttons = {R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6, R.id.image7, R.id.image8, R.id.image9, R.id.image10};
        int[] frames = {R.drawable.ajo, R.drawable.ajt, R.drawable.ajth, R.drawable.ajf, R.drawable.ajfv, R.drawable.ajs, R.drawable.ajsv, R.drawable.aje, R.drawable.ajn};
        for (int i = 0; i < buttons.length; i++) {
            editor.findViewById(R.id.effectbtn).performClick();
            editor.findViewById(buttons[i]).performClick();
            ImageView background = editor.findViewById(R.id.two2);
            // getCreatedFromResId is Robolectric's record of the resource a drawable was loaded
            // from, so the frame is checked without comparing pixels.
            assertEquals(frames[i], shadowOf(background.getDrawable()).getCreatedFromResId());
            assertEquals(View.GONE, editor.findViewById(R.id.popup).getVisibility());
        }

        editor.findViewById(R.id.loadeffects).performClick();
        editor.findViewById(R.id.oopacity).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.opacity).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.scrl).getVisibility());
        SeekBar bar = editor.findViewById(R.id.opacity_seekbar);
        assertEquals(25, bar.getProgress());
        // Progress maps to alpha as progress / 100, so 40 gives 0.4.
        bar.setProgress(40);
        assertEquals(0.4f, editor.findViewById(R.id.one1).getAlpha(), 0.001f);
        editor.findViewById(R.id.oopacity).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.opacity).getVisibility());
        editor.findViewById(R.id.oopacity).performClick();
        assertEquals(40, bar.getProgress());
    }

    /** The eight effect buttons turn a known pixel into what each formula gives, keeping transparent pixels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eightEffects() throws Exception {
        // Pixel 0 gets a known colour and pixel 1 stays fully transparent (0), which checks that
        // every effect leaves transparent pixels alone.
        Bitmap cut = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        cut.setPixel(0, 0, Color.rgb(200, 100, 60));
        FinalActivity editor = openEditor(cut);
        int[] buttons = {R.id.id1, R.id.id2, R.id.id3, R.id.id4, R.id.id5, R.id.id6, R.id.id7, R.id.id8};
        // Row i holds the red, green and blue expected after button i + 1. For example, invert
        // gives 255 - 200 = 55, 255 - 100 = 155 and 255 - 60 = 195.
        int[][] expected = {
            {55, 155, 195},   // invert
            {141, 157, 131},  // sepia: grey 125 plus 55 x (0.3, 0.59, 0.11)
            {113, 52, 0},     // gamma 0.3, 0.59, 0.11
            {255, 65, 0},     // contrast 1.5: (c - 0.5) x 2.25 + 0.5, clamped
            {200, 100, 255},  // blue x 48
            {255, 100, 60},   // red x 141
            {255, 210, 170},  // brightness + 110
            {125, 125, 125},  // grey 0.299 R + 0.587 G + 0.114 B
        };
        for (int i = 0; i < buttons.length; i++) {
            editor.findViewById(R.id.loadeffects).performClick();
            assertEquals(View.VISIBLE, editor.findViewById(R.id.scrl).getVisibility());
            editor.findViewById(buttons[i]).performClick();
            // Waits up to 40 rounds of 50 ms, about two seconds, for the strip to close, letting
            // background and main-thread work run in between.
            for (int wait = 0; wait < 40 && editor.findViewById(R.id.scrl).getVisibility() != View.GONE; wait++) {
                AppRunner.settle(50);
            }
            assertEquals(View.GONE, editor.findViewById(R.id.scrl).getVisibility());
            Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.one1)).getDrawable()).getBitmap();
            // Comparing hex strings shows a mismatch channel by channel. Alpha is included, so
            // each effect must also keep the pixel opaque.
            assertEquals("effect " + (i + 1), Integer.toHexString(Color.rgb(expected[i][0], expected[i][1], expected[i][2])),
                    Integer.toHexString(shown.getPixel(0, 0)));
            assertEquals("effect " + (i + 1), 0, shown.getPixel(1, 0));
        }

        // a filter that fails says so and closes the strip
        FinalActivity empty = openEditor(null);
        // With a null cut-out the grey effect fails, yet the strip must still close and the toast
        // must read as below.
        empty.findViewById(R.id.loadeffects).performClick();
        empty.findViewById(R.id.id8).performClick();
        for (int wait = 0; wait < 40 && empty.findViewById(R.id.scrl).getVisibility() != View.GONE; wait++) {
            AppRunner.settle(50);
        }
        assertEquals(View.GONE, empty.findViewById(R.id.scrl).getVisibility());
        assertEquals("Image size is high", ShadowToast.getTextOfLatestToast());
    }

    private static FinalActivity openEditor(Bitmap cutOut) {
        // Set before setup so the activity created there finds the cut-out.
        BitmapHolder.bitmap = cutOut;
        return Robolectric.buildActivity(FinalActivity.class).setup().get();
    }

    /**
     * Takes x,y pairs, one per pointer, and gives pointer i the id i; an odd trailing value is
     * ignored.
     */
    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void assertMatrix(ImageView view, float scale, float skew, float dx, float dy) {
        float[] m = new float[9];
        view.getImageMatrix().getValues(m);
        // Absolute values, because the signs of scale and skew depend on the direction of the
        // turn.
        assertEquals(scale, Math.abs(m[Matrix.MSCALE_X]), 0.01f);
        assertEquals(skew, Math.abs(m[Matrix.MSKEW_X]), 0.01f);
        if (!Float.isNaN(dx)) {
            assertEquals(dx, m[Matrix.MTRANS_X], 0.01f);
            assertEquals(dy, m[Matrix.MTRANS_Y], 0.01f);
        }
    }

    /** The gallery as the media provider answers it: the picked image's file path in the DATA column. */
    private static class GalleryProvider extends ContentProvider {
        private final String path;

        GalleryProvider(String path) {
            this.path = path;
        }

        /**
         * Answers every query, whatever the Uri or selection, with one row whose DATA column holds
         * the stored path.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
