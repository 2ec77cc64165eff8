package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.ProgressDialog;

/**
 * Runs on a worker thread: redos the last erase stroke, then redraws and closes the dialog on the
 * UI thread.
 */
class RedoTask implements Runnable {
    final EraseActivity activity;
    final ProgressDialog progressDialog;

    RedoTask(EraseActivity eraseActivity, ProgressDialog dialog) {
        activity = eraseActivity;
        progressDialog = dialog;
    }

    @Override
    public void run() {
        activity.eraseView.redo();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.eraseView.invalidate();
                progressDialog.dismiss();
            }
        });
    }
}
