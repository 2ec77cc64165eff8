/*
 * Has no layout of its own: onCreate builds and shows an AlertDialog at once, and each button's
 * handler finishes the activity. YES first starts an ACTION_VIEW on a market link built from
 * getPackageName, so the page opened is that of whichever package is running.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Started by RateMe after a high rating: asks for a store rating. Yes opens this app's store page;
 * either answer closes the screen.
 */
public class RateMeDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this).setTitle("Rate App").setMessage("Please rate us on the Play Store.").setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RateMeDialog.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + RateMeDialog.this.getPackageName())));
                // Finishing after starting the store removes this blank screen from the back
                // stack, so returning from the store does not land on it.
                RateMeDialog.this.finish();
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RateMeDialog.this.finish();
            }
        }).show();
    }
}
