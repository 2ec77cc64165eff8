/*
 * Click handler that closes the NativeFullScreen activity it was constructed with by calling
 * finish on it whenever the bound view is tapped.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class CloseScreenClickListener implements View.OnClickListener {
    final NativeFullScreen screen;
    CloseScreenClickListener(NativeFullScreen ctx){
        screen=ctx;
    }
    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
