package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.Dialog;
import android.view.View;

/**
 * Lets a view inside a custom dialog close it: each click dismisses the dialog passed to the
 * constructor. The HomeActivity reference plays no part.
 */
class DialogDismissClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;
    final Dialog dialog;

    DialogDismissClickListener(HomeActivity homeActivity, Dialog promptDialog) {
        this.homeActivity = homeActivity;
        this.dialog = promptDialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
