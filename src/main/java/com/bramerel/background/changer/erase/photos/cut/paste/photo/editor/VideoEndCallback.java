/*
 * Acts as a video lifecycle callback for a Google ad. Its end handler only calls the base class,
 * so nothing extra happens here when playback finishes.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks;

class VideoEndCallback extends VideoLifecycleCallbacks {
    final HomeActivity homeActivity;

    VideoEndCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
