/*
 * Opens the store page for the sixth entry of HomeActivity.appList while HomeActivity.isConnected
 * is true, otherwise for a fixed package name. While connected, appList must hold at least six
 * entries, or the lookup throws.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.HomeActivity;

class MoneyScannerAppListener implements View.OnClickListener {
    final MainActivity activity;

    MoneyScannerAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (HomeActivity.isConnected)
            activity.openMarketPage(HomeActivity.appList.get(5).getPackageName());
        else
            activity.openMarketPage("com.example.fakemoneyscannerprank");
    }
}
