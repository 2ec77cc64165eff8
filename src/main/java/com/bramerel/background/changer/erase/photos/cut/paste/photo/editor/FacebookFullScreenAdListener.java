/*
 * Facebook Audience Network listener for the NativeFullScreen activity. A load error goes straight
 * to the screen's exit dialog; a successful load of the screen's current native ad shows the
 * adfblay media layout, unregisters earlier view bindings, repopulates the ad views and installs a
 * FullScreenAdTouchListener.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookFullScreenAdListener implements AdListener {
    final NativeFullScreen screen;
    FacebookFullScreenAdListener(NativeFullScreen ctx){
        screen=ctx;
    }
    @Override
    public void onError(Ad ad, AdError adError) {

        screen.showExitDialog();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one the screen currently holds, such as a
        // result from an earlier request.
        if(screen.facebookNativeAd==null||screen.facebookNativeAd!=ad)return;
        try {

            screen.mediaContainer = (RelativeLayout) screen.findViewById(R.id.adfblay);
            screen.mediaContainer.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        screen.facebookNativeAd.unregisterView();
        screen.populateFacebookNative(screen.facebookNativeAd, screen.adUnitView,screen);
        screen.facebookNativeAd.setOnTouchListener(new FullScreenAdTouchListener(this));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
