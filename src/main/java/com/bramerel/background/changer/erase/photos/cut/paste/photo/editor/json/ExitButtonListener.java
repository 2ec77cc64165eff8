/*
 * Finishes the MainActivity it was built with whenever the view it is attached to is clicked,
 * closing that screen.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

/**
 * Closes the catalogue screen.
 */
class ExitButtonListener implements View.OnClickListener {
    final MainActivity activity;

    ExitButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
