/*
 * Video lifecycle callback holding a NativeFullScreen reference; its only override, onVideoEnd,
 * just defers to the superclass behaviour.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.VideoController;

class FullScreenVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final NativeFullScreen screen;
    FullScreenVideoCallback(NativeFullScreen ctx){
        screen=ctx;
    }
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
