package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Follows the first two fingers on a view and reports their focus, span ratio and span vector to
 * a GestureListenerBase.
 */
class MultiGestureDetector {
    private final GestureListenerBase listener;
    private boolean inProgress;
    private int firstId;
    private int secondId;
    private float focusX;
    private float focusY;
    private final PointF currentSpan = new PointF();
    private final PointF referenceSpan = new PointF();

    MultiGestureDetector(GestureListenerBase listener) {
        this.listener = listener;
    }

    boolean onTouchEvent(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_POINTER_DOWN:
            if (!inProgress) {
                firstId = event.getPointerId(0);
                secondId = event.getPointerId(1);
                readPointers(event);
                referenceSpan.set(currentSpan);
                inProgress = listener.onGestureBegin(v, this);
            }
            break;

        case MotionEvent.ACTION_MOVE:
            if (inProgress) {
                readPointers(event);
                if (listener.onGestureUpdate(v, this))
                    referenceSpan.set(currentSpan);
            }
            break;

        case MotionEvent.ACTION_POINTER_UP:
            int liftedId = event.getPointerId(event.getActionIndex());
            if (liftedId == firstId || liftedId == secondId)
                inProgress = false;
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            inProgress = false;
            break;
        }
        return true;
    }

    private void readPointers(MotionEvent event) {
        int first = event.findPointerIndex(firstId);
        int second = event.findPointerIndex(secondId);
        float x0 = event.getX(first);
        float y0 = event.getY(first);
        float x1 = event.getX(second);
        float y1 = event.getY(second);
        focusX = (x0 + x1) / 2;
        focusY = (y0 + y1) / 2;
        currentSpan.set(x1 - x0, y1 - y0);
    }

    boolean isInProgress() {
        return inProgress;
    }

    float getFocusX() {
        return focusX;
    }

    float getFocusY() {
        return focusY;
    }

    /**
     * Current distance between the two fingers over the reference distance (the one at the start
     * of the gesture unless the listener moved it on).
     */
    float getScaleFactor() {
        float reference = referenceSpan.length();
        return reference == 0 ? 1 : currentSpan.length() / reference;
    }

    /**
     * Vector from the first finger to the second.
     */
    PointF getCurrentSpanVector() {
        return currentSpan;
    }
}
