/*
 * Passes a package name to HomeActivity.openMarketApp. While HomeActivity.isConnected is set, the
 * name comes from appList entry 5, so the list needs six or more entries. Otherwise a fixed name
 * is used.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class FakeMoneyScannerPrankClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    FakeMoneyScannerPrankClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        if (HomeActivity.isConnected) {
            this.homeActivity.openMarketApp(HomeActivity.appList.get(5).getPackageName());
        } else {
            this.homeActivity.openMarketApp("com.example.fakemoneyscannerprank");
        }
    }
}
