package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.graphics.PointF;

/**
 * A span vector between two fingers, kept to measure how far the fingers have turned.
 */
class RotationTracker extends PointF {

    /**
     * Signed angle in degrees that turns vector from onto vector to, in -180..180; positive is
     * clockwise on screen, as View.setRotation counts it.
     */
    static float getAngle(PointF from, PointF to) {
        double cross = from.x * to.y - from.y * to.x;
        double dot = from.x * to.x + from.y * to.y;
        return (float) Math.toDegrees(Math.atan2(cross, dot));
    }
}
