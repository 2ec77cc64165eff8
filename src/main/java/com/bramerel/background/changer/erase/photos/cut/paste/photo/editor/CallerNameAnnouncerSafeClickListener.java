/*
 * Calls HomeActivity.openMarketApp with appList entry 0 when HomeActivity.isConnected is set, and
 * with a fixed package name when it is not.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class CallerNameAnnouncerSafeClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    CallerNameAnnouncerSafeClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        try {
            if (HomeActivity.isConnected) {
                this.homeActivity.openMarketApp(HomeActivity.appList.get(0).getPackageName());
            } else {
                this.homeActivity.openMarketApp("com.example.callernameannouncer");
            }
        } catch (Exception e) {
            // Any exception from the lookup or the call, such as an empty appList, leads to one
            // more call with the fixed package name.
            this.homeActivity.openMarketApp("com.example.callernameannouncer");
        }
    }
}
