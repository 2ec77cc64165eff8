/*
 * Closes the dialog it was constructed with when the bound view is clicked. MainActivity binds it
 * to the cancel button of its non-cancelable more-apps dialog.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DialogDismissListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
