/*
 * Eraser view: each finger stroke becomes a Stroke in FingerPaint.paths, made of circles of
 * brushSize radius stamped along the drag. Each redraw paints the background, draws the source
 * image into the screen-sized result bitmap, clears every recorded stroke out of it, then draws
 * the result on top so erased parts show the background. Undo, redo and reset move strokes between
 * the owner's paths and undonePaths lists; the bitmaps are static fields of FingerPaint.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

public class DrawingView extends ImageView implements View.OnTouchListener {
	Paint paint = new Paint();
	int defaultBrushSize = 10;
	int maxBrushSize = 20;
	int startBrushSize = 10;
	int endBrushSize = 10;
	/**
	 * The same Path object is also held by the Stroke added to paths, so circles added to it after
	 * touch-down appear in that recorded stroke.
	 */
	private Path currentPath;
	private Paint bitmapPaint;
	private Paint eraserPaint;
	private float lastX;
	private Canvas drawCanvas;
	private Canvas maskCanvas;
	private float lastY;
	private int brushColor;
	final FingerPaint owner;

	@SuppressLint("ClickableViewAccessibility")
	public DrawingView(FingerPaint owner, Context context,
			int brushColor) {
		super(context);
		this.owner = owner;
		this.brushColor = brushColor;
		setFocusable(true);
		setFocusableInTouchMode(true);
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		float width = displayMetrics.widthPixels;
		float height = displayMetrics.heightPixels;
		setOnTouchListener(this);
		// Sized to the whole display rather than to this view, e.g. 1080x1920 on such a screen,
		// and replaced each time a view is built.
		FingerPaint.resultBitmap = Bitmap.createBitmap((int) width, (int) height,
				Bitmap.Config.ARGB_8888);
		FingerPaint.sourceBitmap = HomeActivity.originalBitmap;

		eraserPaint = new Paint();
		eraserPaint.setAntiAlias(true);
		maskCanvas = new Canvas();
		// maskCanvas draws into the static resultBitmap, so onDraw's mask work edits that shared
		// bitmap in place.
		maskCanvas.setBitmap(FingerPaint.resultBitmap);
		this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		this.eraserPaint.setAntiAlias(true);
		currentPath = new Path();
		drawCanvas = new Canvas();
	}
	
	private void touchStart(float x, float y) {
		// Each stroke is recorded as it starts, on a path of its own.
		currentPath = new Path();
		currentPath.moveTo(x, y);
		// Recorded at touch-down, so even a tap with no movement adds a stroke that undo removes.
		owner.paths.add(new Stroke(currentPath, brushColor, false));
		this.lastX = x;
		this.lastY = y;
	}

	/**
	 * The last point moves only when a circle is stamped, so a slow drag still adds one every
	 * 4 px.
	 */
	private void touchMove(float x, float y) {
		// Example: last circle at (100,100); a touch at (103,102) adds nothing, while (104,101)
		// has dx 4, so a circle of radius brushSize is stamped there and becomes the new last
		// point.
		float dx = Math.abs(x - this.lastX);
		float dy = Math.abs(y - this.lastY);

		// Moves under 4 px on both axes from the last circle add no circle, which thins out the
		// stamped circles.
		if ((dx >= 4) || (dy >= 4)) {
			lastX = x;
			lastY = y;
			Math.pow(Math.abs(lastX - x), 2);
			double pow2 = Math.pow(Math.abs(lastY - y), 2);
			Math.sqrt(Math.pow(Math.abs(lastX - x), 2) + pow2);
			currentPath.moveTo(lastX, lastY);
			currentPath.addCircle(lastX, lastY, owner.brushSize, Path.Direction.CCW);
		}
	}

	private void touchUp() {
		currentPath.lineTo(lastX, lastY);
		drawCanvas.drawPath(currentPath, eraserPaint);
		// The end circle belongs to the stroke that was recorded at touchStart.
		currentPath.addCircle(lastX, lastY, owner.brushSize, Path.Direction.CCW);
	}

	public void undo() {
		if (owner.paths.size() > 0) {
			// Taking from the end undoes the newest stroke first, and undonePaths then works as a
			// stack for redo.
			owner.undonePaths.add(owner.paths.remove(owner.paths.size() - 1));
			invalidate();
		} else {
			Toast.makeText(getContext(), "nothing to undo", Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void redo() {
		if (owner.undonePaths.size() > 0) {
			owner.paths.add(owner.undonePaths.remove(owner.undonePaths.size() - 1));
			invalidate();
		} else {
			Toast.makeText(getContext(), "nothing to redo", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Clears only paths and leaves undonePaths, so strokes undone before a reset can still be
	 * redone; with nothing recorded it only shows a toast.
	 */
	public void reset() {
		if (owner.paths.size() > 0) {
			owner.paths.clear();
			invalidate();
		} else {
			Toast.makeText(getContext(), "nothing to reset", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Rebuilds the result on every frame from the source and the full stroke list, which is why
	 * undo, redo and reset only need to invalidate.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
			try {
				canvas.drawBitmap(FingerPaint.backgroundBitmap, 0.0f, 0.0f,bitmapPaint);
				// Redrawing the source over resultBitmap restores, where the source is opaque,
				// pixels cleared by strokes since removed from paths.
				maskCanvas.drawBitmap(FingerPaint.sourceBitmap, 0.0f, 0.0f,  bitmapPaint);
				// erase every recorded stroke from the mask bitmap
				for (Stroke stroke : (ArrayList<Stroke>) owner.paths) {
					if (stroke.isErase()) {
						maskCanvas.drawPath(stroke.getPath(), eraserPaint);
					} else {
						maskCanvas.drawPath(stroke.getPath(), eraserPaint);
					}
				}
				canvas.drawBitmap(FingerPaint.resultBitmap, 0.0f, 0.0f, null);
			} catch (Exception e) {
			}
	}

	@Override
	protected void onSizeChanged(int newW, int newH, int oldW, int oldH) {
		super.onSizeChanged(newW, newH, oldW, oldH);
		try {
			FingerPaint.backgroundBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.tf)).getBitmap();
			FingerPaint.sourceBitmap = HomeActivity.originalBitmap;

		} catch (Exception e) {
		}
		try {
			float f3 = (float) newW / FingerPaint.backgroundBitmap.getWidth();
			FingerPaint.backgroundBitmap.getHeight();
		} catch (Exception e) {
		}
		try {
			float f1 = (float) newW / FingerPaint.sourceBitmap.getWidth();
			FingerPaint.sourceBitmap.getHeight();
		} catch (Exception e) {
		}
		try {
			// Both are stretched to the view's exact size without keeping aspect ratio, e.g. a
			// 500x400 source becomes 1080x1600 in a 1080x1600 view.
			FingerPaint.backgroundBitmap = Bitmap.createScaledBitmap(FingerPaint.backgroundBitmap,getWidth(), getHeight(), true);
			FingerPaint.sourceBitmap = Bitmap.createScaledBitmap( FingerPaint.sourceBitmap, getWidth(), getHeight(), true);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns true for every event so the view keeps getting the whole gesture; while
	 * owner.toUnlock is set no stroke is recorded and only the up event redraws.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		float touchX = event.getX();
		float touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (owner.toUnlock) {
				return true;
			}
			touchStart(touchX, touchY);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (owner.toUnlock) {
				return true;
			}
			touchMove(touchX, touchY);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			if (owner.toUnlock) {
				invalidate();
				return true;
			}
			touchUp();
			invalidate();
			break;
		}
		return true;
	}

	public void setXfermode(PorterDuffXfermode xfermode) {
	}
}
