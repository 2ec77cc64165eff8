package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Returns to HomeActivity and finishes the current screen so Back does not return to it.
 */
class AnotherToHomeClickListener implements View.OnClickListener {
    final AnotherActivity activity;

    AnotherToHomeClickListener(AnotherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        Intent i2 = new Intent(activity, HomeActivity.class);
        activity.startActivity(i2);
        activity.finish();
    }
}
