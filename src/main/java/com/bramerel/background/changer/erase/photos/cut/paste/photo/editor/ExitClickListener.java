package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

/**
 * Exit button of the more-apps dialog: opens the rating screen and closes the home screen.
 */
class ExitClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    ExitClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(View v) {
        this.homeActivity.startActivity(new Intent(this.homeActivity, RateMe.class));
        this.homeActivity.finish();
    }
}
