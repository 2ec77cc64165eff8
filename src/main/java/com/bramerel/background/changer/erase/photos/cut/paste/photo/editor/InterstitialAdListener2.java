/*
 * Listens to HomeActivity's main interstitial. When the ad is closed, it requests a new one so the
 * ad is ready again. When it fails, the backup interstitial is loaded and given a RetryAdListener.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest.Builder;

class InterstitialAdListener2 extends AdListener {
    final HomeActivity homeActivity;

    InterstitialAdListener2(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        try {
            // HomeActivity.onCreate gives the backup its unit id once; setting it again would throw.
            this.homeActivity.backupInterstitialAd.loadAd(new Builder().build());
        } catch (Exception e) {
        }
        // Every failure of the main ad sets a new RetryAdListener on the backup, replacing the
        // previous one.
        this.homeActivity.backupInterstitialAd.setAdListener(new RetryAdListener(this));
    }

    public void onAdClosed() {
        super.onAdClosed();
        // The closed ad cannot be shown again, so a new request is made at once.
        this.homeActivity.interstitialAd.loadAd(new Builder().build());
    }
}
