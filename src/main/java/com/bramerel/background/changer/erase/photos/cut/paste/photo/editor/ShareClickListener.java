package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app's store link as text, with the same text as HomeActivity's share intent.
 */
class ShareClickListener implements View.OnClickListener {
    final AnotherActivity activity;

    ShareClickListener(AnotherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PhotoBackgroundChanger App");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Please Download PhotoBackgroundChanger App from Google Play: https://play.google.com/store/apps/details?id=com.example.photobackgroundchanger");
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
