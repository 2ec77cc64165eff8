package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.MotionEvent;
import android.view.View;

/**
 * Opens the same store page as the download button when the ad picture is touched down.
 */
class FullScreenTouchListener implements View.OnTouchListener {
    final FullScreenAd fullScreenAd;

    FullScreenTouchListener(FullScreenAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            new DownloadAdListener(this.fullScreenAd).onClick(view);
        }
        return true;
    }
}
