/*
 * Opens the store page for the fifth entry of HomeActivity.appList while HomeActivity.isConnected
 * is true, otherwise for a fixed package name. While connected, appList must hold at least five
 * entries, or the lookup throws.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.HomeActivity;

class CallerLocationAppListener implements View.OnClickListener {
    final MainActivity activity;

    CallerLocationAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (HomeActivity.isConnected)
            activity.openMarketPage(HomeActivity.appList.get(4).getPackageName());
        else
            activity.openMarketPage("com.example.callerlocation");
    }
}
