package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.ProgressDialog;

/**
 * Runs on a worker thread: undos the last erase stroke, then redraws and closes the dialog on the
 * UI thread.
 */
class UndoTask implements Runnable {
    final EraseActivity activity;
    final ProgressDialog progressDialog;

    UndoTask(EraseActivity eraseActivity, ProgressDialog dialog) {
        activity = eraseActivity;
        progressDialog = dialog;
    }

    @Override
    public void run() {
        activity.eraseView.undo();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.eraseView.invalidate();
                progressDialog.dismiss();
            }
        });
    }
}
