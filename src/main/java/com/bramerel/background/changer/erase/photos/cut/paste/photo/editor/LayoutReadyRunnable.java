package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

/**
 * Runs once the erase screen is laid out and loads the picked photo into it.
 */
class LayoutReadyRunnable implements Runnable {
    final EraseActivity activity;

    LayoutReadyRunnable(EraseActivity eraseActivity) {
        activity = eraseActivity;
    }

    @Override
    public void run() {
        activity.setImage(SelectphotoActivity.selectedBitmap);
    }
}
