package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

/**
 * One step of a drag, scale and rotation, applied by MultiTouchListener.applyTransform.
 */
class TransformInfo {
    float deltaX;
    float deltaY;
    float deltaScale;
    float deltaAngle;
    float pivotX;
    float pivotY;
    float minimumScale;
    float maximumScale;

    TransformInfo(MultiTouchListener multiTouchListener) {
    }
}
