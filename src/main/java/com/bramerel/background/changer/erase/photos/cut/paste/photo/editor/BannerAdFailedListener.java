/*
 * AdMob listener that reacts to a failed ad load by asking the host NewClass to load a Facebook
 * native ad instead.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;

class BannerAdFailedListener extends AdListener {
    final NewClass host;
    BannerAdFailedListener(NewClass ctx){host=ctx;}
    @Override
    public void onAdFailedToLoad(int i) {
        host.loadFacebookNative();
    }
}
