/*
 * Puts a loaded Google app-install ad on screen. It reveals the placeholder frame, inflates a
 * fresh ad view and has HomeActivity.populateAppInstallAd bind the ad to it. The frame then holds
 * only that view.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

class AppInstallAdLoadedListener implements OnAppInstallAdLoadedListener {
    final HomeActivity homeActivity;

    AppInstallAdLoadedListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) this.homeActivity.findViewById(R.id.fl_adplaceholder);
        frameLayout.setVisibility(View.VISIBLE);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) this.homeActivity.getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);
        this.homeActivity.populateAppInstallAd(appInstallAd, adView);
        // Removing the old children first stops ads from piling up across repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
