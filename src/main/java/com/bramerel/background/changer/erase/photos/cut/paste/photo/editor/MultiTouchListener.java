/*
 * Touch listener that lets a user drag, pinch-scale and twist-rotate a view. Each event goes first
 * to a MultiGestureDetector, whose TransformGestureListener applies scale, rotation and focus
 * movement through applyTransform. This class itself tracks one active pointer for single-finger
 * drags and applies them only while no multi-finger gesture is in progress. The gesture listener
 * reads the public flags and scale limits on every update.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener
    implements View.OnTouchListener
{
    public boolean rotationEnabled;
    public boolean translationEnabled;
    public boolean scalingEnabled;
    /**
     * The limits clamp the absolute view scale, not each gesture's change: with 0.5 and 10, a view
     * at 8x pinched by a factor of 2 ends at 10.
     */
    public float minScale;
    public float maxScale;
    private float lastX;
    private float lastY;
    /**
     * Pointer id, not index, of the finger that drives drags; -1 means none.
     */
    private int activePointerId;
    private MultiGestureDetector gestureDetector;

    public MultiTouchListener()
    {
        rotationEnabled = true;
        translationEnabled = true;
        scalingEnabled = true;
        minScale = 0.5F;
        maxScale = 10F;
        activePointerId = -1;
        gestureDetector = new MultiGestureDetector(new TransformGestureListener(this));
    }

    /**
     * Wraps a single overshoot back into -180..180, e.g. 190 becomes -170; an input such as 600 is
     * only brought to 240.
     */
    private static float normalizeAngle(float angle)
    {
        if(angle > 180F)
            angle -= 360F;
        else
        if(angle < -180F)
            angle += 360F;
        return angle;
    }

    /**
     * Maps the delta through the view's own matrix, so a move measured in the view's local,
     * rotated and scaled coordinates becomes the matching shift in its parent.
     */
    private static void translateView(View view, float x, float y)
    {
        float _x[] = new float[2];
        _x[0] = x;
        _x[1] = y;
        view.getMatrix().mapVectors(_x);
        view.setTranslationX(_x[0] + view.getTranslationX());
        view.setTranslationY(_x[1] + view.getTranslationY());
    }

    /**
     * Changing the pivot would make a scaled or rotated view jump; this compares where the view's
     * origin maps before and after the change and subtracts the difference from the translation so
     * the view stays put.
     */
    private static void moveAroundPivot(View view, float pivotX, float pivotY)
    {
        if(view.getPivotX() == pivotX && view.getPivotY() == pivotY)
            return;
        float _x[] = new float[2];
        _x[0] = 0.0F;
        _x[1] = 0.0F;
        view.getMatrix().mapPoints(_x);
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        float _y[] = new float[2];
        _y[0] = 0.0F;
        _y[1] = 0.0F;
        view.getMatrix().mapPoints(_y);
        float dx = _y[0] - _x[0];
        float dy = _y[1] - _x[1];
        view.setTranslationX(view.getTranslationX() - dx);
        view.setTranslationY(view.getTranslationY() - dy);
    }

    static void applyTransform(View view, TransformInfo info)
    {
        moveAroundPivot(view, info.pivotX, info.pivotY);
        translateView(view, info.deltaX, info.deltaY);
        float targetScale = view.getScaleX() * info.deltaScale;
        targetScale = Math.max(info.minimumScale, Math.min(info.maximumScale, targetScale));
        view.setScaleX(targetScale);
        view.setScaleY(targetScale);
        view.setRotation(normalizeAngle(view.getRotation() + info.deltaAngle));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        gestureDetector.onTouchEvent(v, event);
        if(translationEnabled)
            switch(event.getAction() & event.getActionMasked())
            {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Bits 8 to 15 of the action hold the index of the pointer that went up.
                int pointerIndex = (event.getAction() & 0xff00) >> 8;
                if(event.getPointerId(pointerIndex) == activePointerId)
                {
                    // If the lifted finger was the active one, the other of the first two pointers
                    // takes over and lastX and lastY restart there so the drag does not jump.
                    int newPointerIndex = pointerIndex != 0 ? 0 : 1;
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                pointerIndex = event.findPointerIndex(activePointerId);
                if(pointerIndex != -1)
                {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    if(!gestureDetector.isInProgress())
                        translateView(v, x - lastX, y - lastY);
                }
                break;
            }
        return true;
    }
}
