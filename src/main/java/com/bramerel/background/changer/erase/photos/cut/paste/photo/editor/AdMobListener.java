package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest.Builder;

/**
 * Listener for the first interstitial that switches to the second interstitial when loading fails.
 */
class AdMobListener extends AdListener {
    final FinalActivity activity;

    AdMobListener(FinalActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        try {
            // FinalActivity.onCreate gives the backup its unit id once; setting it again would throw.
            this.activity.adMobInterstitial2.loadAd(new Builder().build());
        } catch (Exception e) {
        }
    }

    public void onAdClosed() {
        super.onAdClosed();
        // Reloads at once so an ad is ready for the next showing.
        this.activity.adMobInterstitial.loadAd(new Builder().build());
    }
}
