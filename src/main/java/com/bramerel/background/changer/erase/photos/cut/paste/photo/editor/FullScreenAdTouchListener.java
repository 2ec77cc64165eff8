package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the full-screen Facebook native ad; returns false so the ad still handles
 * the touch.
 */
class FullScreenAdTouchListener implements View.OnTouchListener {
    final FacebookFullScreenAdListener facebookFullScreenAdListener;

    FullScreenAdTouchListener(FacebookFullScreenAdListener facebookFullScreenAdListener) {
        this.facebookFullScreenAdListener = facebookFullScreenAdListener;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
