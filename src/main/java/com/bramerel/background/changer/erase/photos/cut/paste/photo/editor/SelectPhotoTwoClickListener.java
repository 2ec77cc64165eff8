package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Same as SelectPhotoClickListener, used for a second button.
 */
class SelectPhotoTwoClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    SelectPhotoTwoClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        Intent in = new Intent(this.homeActivity, SelectphotoActivity.class);
        this.homeActivity.startActivity(in);
        this.homeActivity.showInterstitial();
    }
}
