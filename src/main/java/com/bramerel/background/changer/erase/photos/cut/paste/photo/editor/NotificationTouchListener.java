package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the notification picture opens the promoted app, as LetsGoClickListener does.
 */
class NotificationTouchListener implements View.OnTouchListener {
    final AnotherActivity activity;

    NotificationTouchListener(AnotherActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Returns true so the rest of the gesture arrives; the app opens once, when the finger
        // lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            new LetsGoClickListener(activity).onClick(v);
        }
        return true;
    }
}
