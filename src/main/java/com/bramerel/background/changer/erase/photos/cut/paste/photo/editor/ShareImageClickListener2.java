/*
 * Share button handler: it builds an ACTION_SEND intent with a subject, promotional text that
 * links to this app's store page, and the host's imagePath file as the stream, then shows a
 * chooser.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class ShareImageClickListener2 implements View.OnClickListener {
    final NewClass host;
    ShareImageClickListener2(NewClass ctx){
        host=ctx;
    }
    @Override
    public void onClick(View view) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_SUBJECT, "PhotoBackgroundChanger");
            share.putExtra(Intent.EXTRA_TEXT, "Find your pictures using PhotoBackgroundChanger App.\n Download from Play Store : https://play.google.com/store/apps/details?id=" + host.getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(host.imagePath)));
            host.startActivity(Intent.createChooser(share, "Share Image via"));
        } catch (Exception ex) {
            // Any failure while building or starting the share shows a short toast, and a failure
            // of the toast itself is ignored.
            try {
                Toast.makeText(host.getApplicationContext(), "Exception occured", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        }
    }
}
