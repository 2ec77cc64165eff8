/*
 * On click, starts SelectphotoActivity and then calls HomeActivity.showInterstitial. Each press
 * therefore opens that screen and also makes an interstitial attempt.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

class SelectPhotoClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    SelectPhotoClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        Intent in = new Intent(this.homeActivity, SelectphotoActivity.class);
        this.homeActivity.startActivity(in);
        this.homeActivity.showInterstitial();
    }
}
