/*
 * Opens the store page for the third entry of HomeActivity.appList while HomeActivity.isConnected
 * is true, otherwise for a fixed package name. While connected, appList must hold at least three
 * entries, or the lookup throws.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.HomeActivity;

class FlowerFrameAppListener implements View.OnClickListener {
    final MainActivity activity;

    FlowerFrameAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (HomeActivity.isConnected)
            activity.openMarketPage(HomeActivity.appList.get(2).getPackageName());
        else
            activity.openMarketPage("com.example.flowerphotoframes");
    }
}
