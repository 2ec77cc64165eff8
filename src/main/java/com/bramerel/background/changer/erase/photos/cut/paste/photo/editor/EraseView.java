package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The eraser. Shows a working copy of the bitmap it is given, one view pixel per bitmap pixel, so
 * touch points are bitmap pixels. Modes: 0 idle or zoom, 1 manual (clears circles), 2 auto (clears
 * the touched colour region), 4 restore (paints the original back), 5 preview (draws only). The
 * touch point is moved up by the offset. Each finished stroke is a snapshot for undo and redo.
 */
public class EraseView extends ImageView {
    private Bitmap original;
    private Bitmap working;
    // Snapshots after each stroke; the first is the picture as given.
    private final ArrayList<Bitmap> history = new ArrayList<Bitmap>();
    private final ArrayList<Bitmap> undone = new ArrayList<Bitmap>();
    private boolean touchEnabled;
    private int mode;
    private int offset;
    // The starting values EraseActivity gives the radius and threshold sliders.
    private int radius = 18;
    private int threshold = 20;
    private float lastX;
    private float lastY;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraseView(Context context) {
        super(context);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        restorePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Keeps bitmap as the original and shows a mutable ARGB_8888 copy of it; clears undo and redo.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        working = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        restorePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        history.clear();
        undone.clear();
        history.add(original);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (working == null)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else
            setMeasuredDimension(working.getWidth(), working.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (working == null)
            super.onDraw(canvas);
        else
            canvas.drawBitmap(working, 0, 0, null);
    }

    /**
     * While off, touches are not taken, so they reach the parent's zoom listener.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Pixels the working point sits above the finger (negative: below).
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Largest difference in each of red, green and blue that auto mode still clears.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || working == null)
            return false;
        float x = event.getX();
        float y = event.getY() - offset;
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            if (mode == 1 || mode == 4)
                new Canvas(working).drawCircle(x, y, radius, mode == 1 ? clearPaint : restorePaint);
            else if (mode == 2)
                fill((int) x, (int) y);
            break;

        case MotionEvent.ACTION_MOVE:
            if (mode == 1 || mode == 4) {
                Paint paint = mode == 1 ? clearPaint : restorePaint;
                paint.setStrokeWidth(radius * 2);
                new Canvas(working).drawLine(lastX, lastY, x, y, paint);
            } else if (mode == 2)
                fill((int) x, (int) y);
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (mode == 1 || mode == 2 || mode == 4) {
                history.add(working.copy(Bitmap.Config.ARGB_8888, false));
                undone.clear();
            }
            break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Clears the pixels connected to (x, y) whose colour is within the threshold of its colour.
     */
    private void fill(int x, int y) {
        int width = working.getWidth();
        int height = working.getHeight();
        if (x < 0 || y < 0 || x >= width || y >= height || Color.alpha(working.getPixel(x, y)) == 0)
            return;
        int[] pixels = new int[width * height];
        working.getPixels(pixels, 0, width, 0, 0, width, height);
        int seed = pixels[y * width + x];
        // A pixel is cleared when pushed, so it is pushed once at most.
        int[] stack = new int[width * height];
        int top = 0;
        stack[top++] = y * width + x;
        pixels[y * width + x] = 0;
        while (top > 0) {
            int i = stack[--top];
            int px = i % width;
            int py = i / width;
            if (px > 0 && near(pixels[i - 1], seed)) {
                pixels[i - 1] = 0;
                stack[top++] = i - 1;
            }
            if (px < width - 1 && near(pixels[i + 1], seed)) {
                pixels[i + 1] = 0;
                stack[top++] = i + 1;
            }
            if (py > 0 && near(pixels[i - width], seed)) {
                pixels[i - width] = 0;
                stack[top++] = i - width;
            }
            if (py < height - 1 && near(pixels[i + width], seed)) {
                pixels[i + width] = 0;
                stack[top++] = i + width;
            }
        }
        working.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private boolean near(int color, int seed) {
        return Color.alpha(color) != 0
                && Math.abs(Color.red(color) - Color.red(seed)) <= threshold
                && Math.abs(Color.green(color) - Color.green(seed)) <= threshold
                && Math.abs(Color.blue(color) - Color.blue(seed)) <= threshold;
    }

    /**
     * Goes back to the snapshot before the last stroke; does nothing at the first one.
     */
    public void undo() {
        if (history.size() < 2)
            return;
        undone.add(history.remove(history.size() - 1));
        show(history.get(history.size() - 1));
    }

    /**
     * Brings back the last undone stroke, if any.
     */
    public void redo() {
        if (undone.isEmpty())
            return;
        history.add(undone.remove(undone.size() - 1));
        show(history.get(history.size() - 1));
    }

    private void show(Bitmap snapshot) {
        working.eraseColor(Color.TRANSPARENT);
        new Canvas(working).drawBitmap(snapshot, 0, 0, null);
    }

    /**
     * The working bitmap: erased pixels are transparent.
     */
    public Bitmap getFinalBitmap() {
        return working;
    }
}
