/*
 * On tap, starts the json package's MainActivity first and only then asks HomeActivity to show its
 * interstitial, so the ad is requested while the catalogue is opening beneath it.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.MainActivity;

/**
 * Opens the more-apps catalogue, then shows the interstitial over it.
 */
class MoreAppsClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    MoreAppsClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        this.homeActivity.startActivity(new Intent(this.homeActivity, MainActivity.class));
        this.homeActivity.showInterstitial();
    }
}
