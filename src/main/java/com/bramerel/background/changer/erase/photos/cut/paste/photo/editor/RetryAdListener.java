/*
 * Looks after HomeActivity's backup interstitial, which it reaches through the
 * InterstitialAdListener2 that created it. Whether the backup fails to load or is closed after
 * being shown, it asks for a new one, so a backup request stays pending or an ad stays ready.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest.Builder;

class RetryAdListener extends AdListener {
    final InterstitialAdListener2 parent;

    RetryAdListener(InterstitialAdListener2 interstitialAdListener2) {
        this.parent = interstitialAdListener2;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.parent.homeActivity.backupInterstitialAd.loadAd(new Builder().build());
    }

    public void onAdClosed() {
        super.onAdClosed();
        this.parent.homeActivity.backupInterstitialAd.loadAd(new Builder().build());
    }
}
