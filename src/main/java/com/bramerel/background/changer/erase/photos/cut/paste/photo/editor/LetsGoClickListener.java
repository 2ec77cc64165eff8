package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the promoted app: its web link when isWeb is set, otherwise its store page.
 */
class LetsGoClickListener implements View.OnClickListener {
    final AnotherActivity activity;

    LetsGoClickListener(AnotherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String link = activity.isWeb ? activity.url : "market://details?id=" + activity.appUrl;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
