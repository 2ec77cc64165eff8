package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest.Builder;

/**
 * Listener for the erase screen's interstitial that loads the preloaded one when loading fails.
 */
class InterstitialListener extends AdListener {
    final EraseActivity activity;

    InterstitialListener(EraseActivity eraseActivity) {
        activity = eraseActivity;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        try {
            activity.preloadedInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            activity.preloadedInterstitialAd.loadAd(new Builder().build());
        } catch (Exception e) {
        }
    }

    public void onAdClosed() {
        super.onAdClosed();
        activity.interstitialAd.loadAd(new Builder().build());
    }
}
