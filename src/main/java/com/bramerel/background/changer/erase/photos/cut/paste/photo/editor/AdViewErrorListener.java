/*
 * Listens to a Facebook ad and acts only on errors. On failure it looks up the Google banner
 * AdView in HomeActivity's layout and loads a fresh request into it. Load, click and impression
 * events do nothing.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest.Builder;
import com.google.android.gms.ads.AdView;

class AdViewErrorListener implements AdListener {
    final HomeActivity homeActivity;

    AdViewErrorListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onError(Ad ad, AdError adError) {
        try {
            // The banner found here is stored in HomeActivity.adView, so the activity's own code
            // works with the same view. Any lookup or load error is only printed.
            this.homeActivity.adView = (AdView) this.homeActivity.findViewById(R.id.adView);
            this.homeActivity.adView.loadAd(new Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
