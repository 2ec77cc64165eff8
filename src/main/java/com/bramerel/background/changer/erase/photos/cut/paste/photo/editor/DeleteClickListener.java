/*
 * Built with the gallery's path array and the index of the shown picture; on click it removes that
 * file, starts a new ViewActivity and finishes ViewImage so the deleted picture is no longer on
 * screen.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

import java.io.File;

/**
 * Deletes the shown picture's file and returns to a fresh gallery grid.
 */
class DeleteClickListener implements View.OnClickListener {
    final ViewImage viewImage;
    final String[] filepath;
    final int position;

    DeleteClickListener(ViewImage viewImage, String[] filepath, int position) {
        this.viewImage = viewImage;
        this.filepath = filepath;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The boolean result of delete is not checked, so the gallery opens whether or not the
        // file went away.
        new File(this.filepath[this.position]).delete();
        this.viewImage.startActivity(new Intent(this.viewImage, ViewActivity.class));
        this.viewImage.finish();
    }
}
