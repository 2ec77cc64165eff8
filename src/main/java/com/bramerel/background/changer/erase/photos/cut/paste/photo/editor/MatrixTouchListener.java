/*
 * A gesture starts by copying imageMatrix into savedMatrix along with a start point or finger
 * span; each move then resets imageMatrix to that saved copy and applies one translate, or a scale
 * about the finger midpoint plus a rotation, so changes never compound within a gesture. All this
 * state lives on FinalActivity, and the matrix is pushed to the view after every event.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Drags, pinch-zooms and rotates an ImageView by rewriting the activity's shared matrix;
 * touchMode is 0 idle, 1 drag, 2 pinch.
 */
class MatrixTouchListener implements View.OnTouchListener {
	private float currentAngle;
	private float startAngle;
	private float[] touchPoints;
	final FinalActivity activity;

	MatrixTouchListener(FinalActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("FloatMath")
	private float computeAngle(MotionEvent event) {
		double dx = event.getX(0) - event.getX(1);
		double dy = event.getY(0) - event.getY(1);
		return (float) Math.toDegrees(Math.atan2(dy, dx));
	}

	private void midPoint(PointF point, MotionEvent event) {
		float sumX = event.getX(0) + event.getX(1);
		float sumY = event.getY(0) + event.getY(1);
		point.set(sumX / 2.0F, sumY / 2.0F);
	}

	/**
	 * Distance between the first two fingers; e.g. (0,0) and (30,40) give 50.
	 */
	private float spacing(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		ImageView imageView = (ImageView) view;
		System.out.println("matrix=" + activity.savedMatrix.toString());
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// first finger down: start dragging
			activity.savedMatrix.set(activity.imageMatrix);
			activity.startPoint.set(event.getX(),
					event.getY());
			activity.touchMode = 1;
			break;
		case MotionEvent.ACTION_UP:
		// Lifting any finger sets mode 0, so later moves do nothing until a fresh first-finger
		// down.
		case MotionEvent.ACTION_POINTER_UP:
			activity.touchMode = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (activity.touchMode == 1) {
				activity.imageMatrix.set(activity.savedMatrix);
				activity.imageMatrix.postTranslate(
						event.getX() - activity.startPoint.x,
						event.getY() - activity.startPoint.y);
				break;
			}
			if (activity.touchMode == 2) {
				float span = spacing(event);
				activity.imageMatrix.set(activity.savedMatrix);
				if (span > 10.0F) {
					// Example: startDistance 100 and a current span of 150 give 1.5, scaling about
					// the midpoint saved at pointer-down.
					float scaleFactor = span / activity.startDistance;
					activity.imageMatrix.postScale(scaleFactor, scaleFactor, activity.midPoint.x,
							activity.midPoint.y);
				}
				// touchPoints stays set after the first second-finger down, so every later pinch
				// move also rotates, about the view's center rather than the finger midpoint.
				if (this.touchPoints != null) {
					this.currentAngle = computeAngle(event);
					float rotation = this.currentAngle - this.startAngle;
					activity.imageMatrix.postRotate(rotation,
							imageView.getMeasuredWidth() / 2,
							imageView.getMeasuredHeight() / 2);
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// second finger down: start pinch zoom and rotation
			activity.startDistance = spacing(event);
			if (activity.startDistance > 10.0F) {
				activity.savedMatrix.set(activity.imageMatrix);
				midPoint(activity.midPoint, event);
				activity.touchMode = 2;
			}
			this.touchPoints = new float[4];
			this.touchPoints[0] = event.getX(0);
			this.touchPoints[1] = event.getX(1);
			this.touchPoints[2] = event.getY(0);
			this.touchPoints[3] = event.getY(1);
			this.startAngle = computeAngle(event);
			break;
		default:
			break;
		}
		imageView.setImageMatrix(activity.imageMatrix);
		return true;
	}
}
