/*
 * Calls HomeActivity.openMarketApp with appList entry 2 when HomeActivity.isConnected is set, and
 * with a fixed package name when it is not.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class FlowerPhotoFramesSafeClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    FlowerPhotoFramesSafeClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        try {
            if (HomeActivity.isConnected) {
                this.homeActivity.openMarketApp(HomeActivity.appList.get(2).getPackageName());
            } else {
                this.homeActivity.openMarketApp("com.example.flowerphotoframes");
            }
        } catch (Exception e) {
            // If the lookup or the call throws, for example because appList has fewer than three
            // entries, the fixed name is tried once more.
            this.homeActivity.openMarketApp("com.example.flowerphotoframes");
        }
    }
}
