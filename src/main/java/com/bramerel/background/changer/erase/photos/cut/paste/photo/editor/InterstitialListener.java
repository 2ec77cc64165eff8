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
            // EraseActivity.onCreate gives the backup its unit id once; setting it again would throw.
            activity.preloadedInterstitialAd.loadAd(new Builder().build());
        } catch (Exception e) {
        }
    }

    public void onAdClosed() {
        super.onAdClosed();
        activity.interstitialAd.loadAd(new Builder().build());
    }
}
