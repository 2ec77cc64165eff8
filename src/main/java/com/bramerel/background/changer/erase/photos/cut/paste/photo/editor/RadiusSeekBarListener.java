/*
 * Passes each progress value straight to EraseView.setRadius, so progress is the circle radius in
 * bitmap pixels and manual and restore strokes are drawn twice that wide; progress 0 gives a zero
 * radius.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.widget.SeekBar;

/**
 * Sets the erase view's brush radius in pixels.
 */
class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;

    RadiusSeekBarListener(EraseActivity eraseActivity) {
        activity = eraseActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made while eraseView is still null are dropped, not stored for later.
        if (activity.eraseView != null)
            activity.eraseView.setRadius(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
