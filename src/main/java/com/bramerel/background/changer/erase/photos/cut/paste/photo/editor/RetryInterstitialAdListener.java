/*
 * Listener installed on the host's interstitial B by InterstitialAdListener3, and it reaches the
 * host through that parent listener. Both a close and a failed load issue a new request for B, so
 * B keeps reloading, including a fresh retry each time a load fails.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class RetryInterstitialAdListener extends AdListener {
    final InterstitialAdListener3 parentListener;

    RetryInterstitialAdListener(InterstitialAdListener3 parentAdListener){
        parentListener=parentAdListener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdRequest adRequest = new AdRequest.Builder().build();
        parentListener.host.admobInterstitialB.loadAd(adRequest);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        AdRequest adRequest = new AdRequest.Builder().build();
        parentListener.host.admobInterstitialB.loadAd(adRequest);
    }

    @Override
    public void onAdLoaded() {

    }
}
