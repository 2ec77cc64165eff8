/*
 * Links the next step in the ad fallback chain: when this Google ad fails to load, HomeActivity
 * moves on to its Facebook native ad.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;

class AdFailureSecondListener extends AdListener {
    final HomeActivity homeActivity;

    AdFailureSecondListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onAdFailedToLoad(int i) {
        this.homeActivity.loadFacebookNativeAd();
    }
}
