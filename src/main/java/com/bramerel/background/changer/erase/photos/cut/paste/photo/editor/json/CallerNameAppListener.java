/*
 * Opens the store page for the first entry of HomeActivity.appList while HomeActivity.isConnected
 * is true, otherwise for a fixed package name. While connected, appList must hold at least one
 * entry, or the lookup throws.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.HomeActivity;

class CallerNameAppListener implements View.OnClickListener {
    final MainActivity activity;

    CallerNameAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (HomeActivity.isConnected)
            activity.openMarketPage(HomeActivity.appList.get(0).getPackageName());
        else
            activity.openMarketPage("com.example.callernameannouncer");
    }
}
