/*
 * Drives the host's two AdMob interstitials: closing A requests a fresh A, and a failed A load
 * requests B and hands B a RetryInterstitialAdListener.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdListener3 extends AdListener {
    final NewClass host;

    InterstitialAdListener3(NewClass ctx){
        host=ctx;
    }
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // An interstitial that has been shown cannot be shown again, so a new request is made
        // right away to have an ad ready for the next showing.
        AdRequest adRequest = new AdRequest.Builder().build();
        host.admobInterstitialA.loadAd(adRequest);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        try {
            // NewClass.onCreate gives B its unit id once; setting it again would throw.
            AdRequest adRequest = new AdRequest.Builder().build();
            host.admobInterstitialB.loadAd(adRequest);
        } catch (Exception ex) {
        }
        host.admobInterstitialB.setAdListener(new RetryInterstitialAdListener(this));
    }

    @Override
    public void onAdLoaded() {

    }
}
