package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the Facebook banner native ad; returns false so the ad still handles the
 * touch.
 */
class BannerAdTouchListener implements View.OnTouchListener {
    final FacebookBannerAdListener facebookBannerAdListener;

    BannerAdTouchListener(FacebookBannerAdListener facebookBannerAdListener) {
        this.facebookBannerAdListener = facebookBannerAdListener;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
