/*
 * Links one step in a chain of ad fallbacks: when this Google ad fails to load, HomeActivity is
 * asked to load its second app-install ad.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;

class AdFailureFirstListener extends AdListener {
    final HomeActivity homeActivity;

    AdFailureFirstListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onAdFailedToLoad(int i) {
        this.homeActivity.loadSecondAdmobAppInstallAd();
    }
}
