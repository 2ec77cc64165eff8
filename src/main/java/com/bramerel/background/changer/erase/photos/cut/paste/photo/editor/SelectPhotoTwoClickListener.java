package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Asks HomeActivity for a gallery image with request code 1; HomeActivity.onActivityResult keeps
 * it and opens FingerPaint.
 */
class SelectPhotoTwoClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    SelectPhotoTwoClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        Intent in = new Intent(Intent.ACTION_GET_CONTENT);
        in.setType("image/*");
        this.homeActivity.startActivityForResult(in, 1);
        this.homeActivity.showInterstitial();
    }
}
