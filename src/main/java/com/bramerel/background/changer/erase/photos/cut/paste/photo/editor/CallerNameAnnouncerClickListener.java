/*
 * Passes a package name to HomeActivity.openMarketApp. While HomeActivity.isConnected is set, the
 * name comes from the first appList entry, which requires a non-empty list. Otherwise a fixed name
 * is used.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class CallerNameAnnouncerClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    CallerNameAnnouncerClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        if (HomeActivity.isConnected) {
            this.homeActivity.openMarketApp(HomeActivity.appList.get(0).getPackageName());
        } else {
            this.homeActivity.openMarketApp("com.example.callernameannouncer");
        }
    }
}
