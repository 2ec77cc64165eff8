package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Saves a copy of the shown picture with saveBitmap and shares that file as an image.
 */
class ViewImageShareListener implements View.OnClickListener {
    final ViewImage viewImage;

    ViewImageShareListener(ViewImage viewImage) {
        this.viewImage = viewImage;
    }

    @Override
    public void onClick(View view) {
        this.viewImage.saveBitmap(this.viewImage.bitmap);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.viewImage.savedPath)));
        this.viewImage.startActivity(Intent.createChooser(share, "Share Image via"));
    }
}
