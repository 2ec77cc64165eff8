package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app's store link as text, with HomeActivity's share intent.
 */
class ShareClickListener implements View.OnClickListener {
    final AnotherActivity activity;

    ShareClickListener(AnotherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(Intent.createChooser(HomeActivity.createShareIntent(), "Share via"));
    }
}
