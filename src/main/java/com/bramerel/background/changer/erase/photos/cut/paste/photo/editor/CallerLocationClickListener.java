/*
 * Passes a package name to HomeActivity.openMarketApp. While HomeActivity.isConnected is set, the
 * name comes from appList entry 4, which needs at least five entries. Otherwise a fixed name is
 * used.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class CallerLocationClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    CallerLocationClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        if (HomeActivity.isConnected) {
            this.homeActivity.openMarketApp(HomeActivity.appList.get(4).getPackageName());
        } else {
            this.homeActivity.openMarketApp("com.example.callerlocation");
        }
    }
}
