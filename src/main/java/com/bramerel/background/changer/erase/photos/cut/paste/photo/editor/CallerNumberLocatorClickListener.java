/*
 * Passes a package name to HomeActivity.openMarketApp. While HomeActivity.isConnected is set, the
 * name comes from appList entry 8, so the list needs at least nine entries. Otherwise a fixed name
 * is used.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class CallerNumberLocatorClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    CallerNumberLocatorClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        if (HomeActivity.isConnected) {
            this.homeActivity.openMarketApp(HomeActivity.appList.get(8).getPackageName());
        } else {
            this.homeActivity.openMarketApp("com.example.mobile.caller.number.locator");
        }
    }
}
