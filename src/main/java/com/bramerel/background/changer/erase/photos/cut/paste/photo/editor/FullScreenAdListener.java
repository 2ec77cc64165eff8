/*
 * AdMob listener for NativeFullScreen that falls back to loading a Facebook native ad on that
 * screen when an ad fails to load.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;

class FullScreenAdListener extends AdListener {
    final NativeFullScreen screen;
    FullScreenAdListener(NativeFullScreen ctx){
        screen=ctx;
    }
    @Override
    public void onAdFailedToLoad(int i) {
        screen.loadFacebookNative();
    }

}
