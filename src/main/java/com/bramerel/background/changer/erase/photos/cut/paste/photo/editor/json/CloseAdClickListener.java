/*
 * Closes the FullScreenAd it was built with by calling finish() on a tap, and discards any
 * exception that call throws.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class CloseAdClickListener implements View.OnClickListener {
    final FullScreenAd fullScreenAd;

    CloseAdClickListener(FullScreenAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void onClick(View view) {
        try {
            this.fullScreenAd.finish();
        } catch (Exception e) {
        }
    }
}
