package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest.Builder;

/**
 * Listener for the first interstitial that switches to the second interstitial when loading fails.
 */
class ViewImageAdListener extends AdListener {
    final ViewImage viewImage;

    ViewImageAdListener(ViewImage viewImage) {
        this.viewImage = viewImage;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        try {
            // ViewImage.onCreate gives the backup its unit id once; setting it again would throw.
            this.viewImage.adMobSecond.loadAd(new Builder().build());
        } catch (Exception e) {
        }
    }

    public void onAdClosed() {
        super.onAdClosed();
        // Reloads at once so an ad is ready for the next showing.
        this.viewImage.adMobFirst.loadAd(new Builder().build());
    }
}
