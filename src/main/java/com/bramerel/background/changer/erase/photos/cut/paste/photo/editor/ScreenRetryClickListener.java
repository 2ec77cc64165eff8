/*
 * Click handler whose only action, on any tap of its view, is to open the NativeFullScreen exit
 * dialog.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class ScreenRetryClickListener implements View.OnClickListener {
    final NativeFullScreen screen;
    ScreenRetryClickListener(NativeFullScreen ctx){
        screen=ctx;
    }
    @Override
    public void onClick(View view) {
        screen.showExitDialog();
    }
}
