/*
 * Shows a loaded AdMob app-install ad in NativeFullScreen: it inflates the nativefullscreen
 * layout, lets the screen bind the ad's assets into it, and replaces whatever the fl_adplaceholder
 * frame held with that one view. Unlike the NewClass listeners, it leaves the frame's visibility
 * unchanged.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

class NativeInstallAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final NativeFullScreen screen;
    NativeInstallAdLoadedListener(NativeFullScreen ctx){
        screen=ctx;
    }
    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout frameLayout =
                (FrameLayout) screen.findViewById(R.id.fl_adplaceholder);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) screen.getLayoutInflater()
                .inflate(R.layout.nativefullscreen, null);
        screen.populateAdmobInstallAd(ad, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
