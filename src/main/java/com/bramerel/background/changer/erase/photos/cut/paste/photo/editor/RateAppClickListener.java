/*
 * Handles a dialog button: it stores 50 under the "posi" preference and then opens a market link
 * for this app's own package.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.Uri;

class RateAppClickListener implements DialogInterface.OnClickListener {
    final HomeActivity homeActivity;

    RateAppClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Editor editor = this.homeActivity.prefs.edit();
        editor.putInt("posi", 50);
        // commit writes to disk synchronously, so the value is saved before the store is launched.
        editor.commit();
        try {
            // If no app can handle the market link, the exception is swallowed and the click does
            // nothing more.
            this.homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s", this.homeActivity.getPackageName()))));
        } catch (Exception e) {
        }
    }
}
