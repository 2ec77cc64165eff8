/*
 * Handles a button click that leaves AnotherActivity and opens HomeActivity.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

class AnotherToHomeClickListener implements View.OnClickListener {
    final AnotherActivity activity;

    AnotherToHomeClickListener(AnotherActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing right after the start takes AnotherActivity off the back stack, so pressing
        // Back on the home screen does not return here.
        activity.finish();
    }
}
