/*
 * Calls HomeActivity.openMarketApp with appList entry 1 when HomeActivity.isConnected is set, and
 * with a fixed package name when it is not.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class GpsRouteFinderSafeClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    GpsRouteFinderSafeClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        try {
            if (HomeActivity.isConnected) {
                this.homeActivity.openMarketApp(HomeActivity.appList.get(1).getPackageName());
            } else {
                this.homeActivity.openMarketApp("com.example.gpsroutefinder");
            }
        } catch (Exception e) {
            // An exception in either branch, such as a one-entry appList, leads to a retry with
            // the fixed name.
            this.homeActivity.openMarketApp("com.example.gpsroutefinder");
        }
    }
}
