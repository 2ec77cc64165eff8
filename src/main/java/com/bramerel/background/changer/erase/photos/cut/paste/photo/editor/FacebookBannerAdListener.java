/*
 * Facebook Audience Network listener for the host NewClass ad area. On error it falls back to
 * AdMob: it reveals the top layout, requests a banner into adView and hides the Facebook ad
 * container. On load it checks that the ad is the host's current native ad, shows the adfblay
 * media layout, rebinds the ad through the host's populateFacebookNative and attaches a
 * BannerAdTouchListener.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

class FacebookBannerAdListener implements AdListener {
    final NewClass host;
    FacebookBannerAdListener(NewClass ctx){
        host=ctx;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        try {
            ((RelativeLayout) host.findViewById(R.id.top)).setVisibility(View.VISIBLE);
            AdView adView = (AdView) host.findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Sits outside the try, so the Facebook container is hidden after an error even when the
        // AdMob fallback above throws.
        host.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if(host.facebookNativeAd==null||host.facebookNativeAd!=ad)return;
        try {
            host.mediaContainer = (RelativeLayout) host.findViewById(R.id.adfblay);
            host.mediaContainer.setVisibility(View.VISIBLE);

        }catch (Exception ex){
            ex.printStackTrace();
        }
        host.facebookNativeAd.unregisterView();
        host.populateFacebookNative(host.facebookNativeAd, host.adUnitView,host);
        host.facebookNativeAd.setOnTouchListener(new BannerAdTouchListener(this));
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
