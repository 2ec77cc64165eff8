/*
 * Sleeps for 1000 milliseconds on a background thread and then returns. The pre and post steps
 * only call the base class, so running it gives nothing but that delay.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.os.AsyncTask;

class PreloadTask extends AsyncTask<Void, Void, Void> {
    final HomeActivity homeActivity;

    PreloadTask(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
