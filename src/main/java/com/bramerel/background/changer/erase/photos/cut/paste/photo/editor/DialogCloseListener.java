/*
 * Dialog button listener that finishes the owning NativeFullScreen activity whichever button is
 * pressed, because the button index passed in is ignored.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.DialogInterface;

class DialogCloseListener implements DialogInterface.OnClickListener {
    final NativeFullScreen screen;
    DialogCloseListener(NativeFullScreen ctx){
        screen=ctx;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        screen.finish();
    }
}
