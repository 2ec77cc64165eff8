/*
 * Forwards each progress change to EraseView.setOffset after subtracting 300, so the bar is
 * centred on zero: progress 350 puts the working point 50 pixels above the finger, progress 250
 * puts it 50 below.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.widget.SeekBar;

/**
 * Sets the erase view's offset; progress 300 is no offset.
 */
class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;

    OffsetSeekBarListener(EraseActivity eraseActivity) {
        activity = eraseActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made while eraseView is still null are dropped and not replayed later.
        if (activity.eraseView != null)
            activity.eraseView.setOffset(progress - 300);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
