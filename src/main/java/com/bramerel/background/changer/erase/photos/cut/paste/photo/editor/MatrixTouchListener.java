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

	MatrixTouchListener(FinalActivity paramFinalActivity) {
		activity = paramFinalActivity;
	}

	@SuppressLint("FloatMath")
	private float computeAngle(MotionEvent paramMotionEvent) {
		double d1 = paramMotionEvent.getX(0) - paramMotionEvent.getX(1);
		double d2 = paramMotionEvent.getY(0) - paramMotionEvent.getY(1);
		return (float) Math.toDegrees(Math.atan2(d2, d1));
	}

	private void midPoint(PointF paramPointF, MotionEvent paramMotionEvent) {
		float f1 = paramMotionEvent.getX(0) + paramMotionEvent.getX(1);
		float f2 = paramMotionEvent.getY(0) + paramMotionEvent.getY(1);
		paramPointF.set(f1 / 2.0F, f2 / 2.0F);
	}

	/**
	 * Distance between the first two pointers, e.g. (0,0) and (30,40) give 50.
	 */
	private float spacing(MotionEvent paramMotionEvent) {
		float f1 = paramMotionEvent.getX(0) - paramMotionEvent.getX(1);
		float f2 = paramMotionEvent.getY(0) - paramMotionEvent.getY(1);
		return (float) Math.sqrt(f1 * f1 + f2 * f2);
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		ImageView localImageView = (ImageView) paramView;
		System.out.println("matrix=" + activity.savedMatrix.toString());
		// Masking keeps only the action code so pointer-index bits do not break the switch on
		// multi-touch events.
		switch (paramMotionEvent.getAction() & 0xFF) {
		case 0:
			// first finger down: start dragging
			activity.savedMatrix.set(activity.imageMatrix);
			activity.startPoint.set(paramMotionEvent.getX(),
					paramMotionEvent.getY());
			activity.touchMode = 1;
			break;
		case 1:
		case 6:
			activity.touchMode = 0;
			break;
		case 2:
			if (activity.touchMode == 1) {
				// Every move restarts from the matrix saved at touch-down, so translations do not
				// pile up between events.
				activity.imageMatrix.set(activity.savedMatrix);
				activity.imageMatrix.postTranslate(
						paramMotionEvent.getX() - activity.startPoint.x,
						paramMotionEvent.getY() - activity.startPoint.y);
				break;
			}
			if (activity.touchMode == 2) {
				float f2 = spacing(paramMotionEvent);
				activity.imageMatrix.set(activity.savedMatrix);
				// Pinches under 10 px are ignored to avoid an unstable scale from nearly
				// overlapping fingers.
				if (f2 > 10.0F) {
					// Ratio of the current to the starting finger spacing, e.g. 200 / 100 doubles
					// the size.
					float f4 = f2 / activity.startDistance;
					activity.imageMatrix.postScale(f4, f4, activity.midPoint.x,
							activity.midPoint.y);
				}
				// Rotation pivots on the view centre, not the finger midpoint used for scaling.
				if (this.touchPoints != null) {
					this.currentAngle = computeAngle(paramMotionEvent);
					float f3 = this.currentAngle - this.startAngle;
					activity.imageMatrix.postRotate(f3,
							localImageView.getMeasuredWidth() / 2,
							localImageView.getMeasuredHeight() / 2);
				}
			}
			break;
		case 5:
			// second finger down: start pinch zoom and rotation
			activity.startDistance = spacing(paramMotionEvent);
			// Below 10 px the fingers are treated as one point and pinch mode is not entered.
			if (activity.startDistance > 10.0F) {
				activity.savedMatrix.set(activity.imageMatrix);
				midPoint(activity.midPoint, paramMotionEvent);
				activity.touchMode = 2;
			}
			this.touchPoints = new float[4];
			this.touchPoints[0] = paramMotionEvent.getX(0);
			this.touchPoints[1] = paramMotionEvent.getX(1);
			this.touchPoints[2] = paramMotionEvent.getY(0);
			this.touchPoints[3] = paramMotionEvent.getY(1);
			this.startAngle = computeAngle(paramMotionEvent);
			break;
		default:
			break;
		}
		localImageView.setImageMatrix(activity.imageMatrix);
		return true;
	}
}
