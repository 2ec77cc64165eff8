/*
 * Click handler that asks the NativeFullScreen activity to show its exit dialog rather than
 * closing the screen directly.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class ScreenActionClickListener implements View.OnClickListener {
    final NativeFullScreen screen;
    ScreenActionClickListener(NativeFullScreen ctx){
        screen=ctx;
    }

    @Override
    public void onClick(View view) {

        screen.showExitDialog();

    }
}
