/*
 * On click, starts ViewActivity and then calls HomeActivity.showInterstitial. Every press both
 * opens that screen and makes an interstitial attempt.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

class ViewActivityClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    ViewActivityClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        Intent in = new Intent(this.homeActivity, ViewActivity.class);
        this.homeActivity.startActivity(in);
        this.homeActivity.showInterstitial();
    }
}
