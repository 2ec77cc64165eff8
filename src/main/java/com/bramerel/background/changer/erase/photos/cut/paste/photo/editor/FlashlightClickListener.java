/*
 * Passes a package name to HomeActivity.openMarketApp. While HomeActivity.isConnected is set, the
 * name comes from appList entry 6, which needs seven entries. Otherwise a fixed name is used.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class FlashlightClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    FlashlightClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        if (HomeActivity.isConnected) {
            this.homeActivity.openMarketApp(HomeActivity.appList.get(6).getPackageName());
        } else {
            this.homeActivity.openMarketApp("com.example.flashlight");
        }
    }
}
