/*
 * Handles a dialog button by cancelling the dialog it belongs to. The stored HomeActivity is not
 * used by the click.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final HomeActivity homeActivity;

    CancelClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
