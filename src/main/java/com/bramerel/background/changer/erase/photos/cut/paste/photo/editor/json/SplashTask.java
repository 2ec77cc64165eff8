/*
 * Waits about two seconds on a background thread, then calls showFullScreenAd on the main thread
 * from onPostExecute. An interrupt ends the wait early, and the ad call still follows.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.os.AsyncTask;

class SplashTask extends AsyncTask<Void, Void, Void> {
    final MainActivity activity;

    SplashTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.showFullScreenAd();
    }
}
