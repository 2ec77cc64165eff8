package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

/**
 * Callbacks of MultiGestureDetector for a two-finger gesture.
 */
abstract class GestureListenerBase {

    /**
     * Called when a second finger goes down; returning true starts the gesture.
     */
    public abstract boolean onGestureBegin(View v, MultiGestureDetector detector);

    /**
     * Called on every move of the gesture; returning true makes the current span the reference
     * for the next scale factor, false keeps the span at the start of the gesture.
     */
    public abstract boolean onGestureUpdate(View v, MultiGestureDetector detector);
}
