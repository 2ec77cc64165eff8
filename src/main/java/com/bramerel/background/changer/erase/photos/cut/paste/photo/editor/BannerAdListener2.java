/*
 * AdMob listener whose only override reacts to a failed load by calling the host NewClass's
 * loadAdmobInstallAdB as a fallback.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;

class BannerAdListener2 extends AdListener {
    final NewClass host;
    BannerAdListener2(NewClass ctx){host=ctx;}

    @Override
    public void onAdFailedToLoad(int i) {
        host.loadAdmobInstallAdB();
    }

}
