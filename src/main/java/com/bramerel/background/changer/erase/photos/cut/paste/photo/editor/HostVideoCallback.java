/*
 * Video lifecycle callback bound to NewClass whose onVideoEnd only calls the superclass, so the
 * end of a video triggers no app-specific work.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.VideoController;

class HostVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final NewClass host;
    HostVideoCallback(NewClass ctx ){
        host=ctx;
    }
    @Override
    public void onVideoEnd() {

        super.onVideoEnd();
    }

}
