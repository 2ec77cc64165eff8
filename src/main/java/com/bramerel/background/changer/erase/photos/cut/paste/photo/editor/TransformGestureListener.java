/*
 * Gesture callbacks for MultiTouchListener. At gesture start they record the focus point and span
 * vector. On each update they build a TransformInfo of scale, rotation and focus movement relative
 * to that start, gated by the owner's enable flags and bounded by its scale limits, then apply it
 * to the view.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class TransformGestureListener extends GestureListenerBase
    {

        @Override
        public boolean onGestureBegin(View v, MultiGestureDetector detector)
        {
            startFocusX = detector.getFocusX();
            startFocusY = detector.getFocusY();
            rotationTracker.set(detector.getCurrentSpanVector());
            return true;
        }

        @Override
        public boolean onGestureUpdate(View v, MultiGestureDetector detector)
        {
            TransformInfo info = new TransformInfo(owner);
            info.deltaScale = owner.scalingEnabled ? detector.getScaleFactor() : 1.0F;
            info.deltaAngle = owner.rotationEnabled ? RotationTracker.getAngle(rotationTracker, detector.getCurrentSpanVector()) : 0.0F;
            // The X and Y deltas are taken against the focus saved in onGestureBegin, and that
            // same start focus serves as the pivot.
            info.deltaX = owner.translationEnabled ? detector.getFocusX() - startFocusX : 0.0F;
            info.deltaY = owner.translationEnabled ? detector.getFocusY() - startFocusY : 0.0F;
            info.pivotX = startFocusX;
            info.pivotY = startFocusY;
            info.minimumScale = owner.minScale;
            info.maximumScale = owner.maxScale;
            MultiTouchListener.applyTransform(v, info);
            return false;
        }

        private float startFocusX;
        private float startFocusY;
        private RotationTracker rotationTracker;
        final MultiTouchListener owner;

        TransformGestureListener(MultiTouchListener multiTouchListener)
        {
            super();
            rotationTracker =  new RotationTracker();
            owner = multiTouchListener;
        }
    }
