/*
 * Opens the store page for the fourth entry of HomeActivity.appList while HomeActivity.isConnected
 * is true, otherwise for a fixed package name. While connected, appList must hold at least four
 * entries, or the lookup throws.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.HomeActivity;

class BloodPressureAppListener implements View.OnClickListener {
    final MainActivity activity;

    BloodPressureAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (HomeActivity.isConnected)
            activity.openMarketPage(HomeActivity.appList.get(3).getPackageName());
        else
            activity.openMarketPage("com.example.fingerprintbloodpressureprank");
    }
}
