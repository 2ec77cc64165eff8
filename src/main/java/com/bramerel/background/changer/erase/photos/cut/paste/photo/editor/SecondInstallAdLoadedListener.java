/*
 * Puts a loaded AdMob app-install ad into the host NewClass's fl_adplaceholder frame: it makes the
 * frame visible, inflates ad_app_install, has the host populate that view from the ad, then
 * replaces the frame's children with it.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

class SecondInstallAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final NewClass host;
    SecondInstallAdLoadedListener(NewClass ctx){host=ctx;}
    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        FrameLayout frameLayout =
                (FrameLayout) host.findViewById(R.id.fl_adplaceholder);
        frameLayout.setVisibility(View.VISIBLE);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) host.getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);
        host.populateAdmobInstallAd(ad, adView);
        // Removing the old children first means a later ad replaces an earlier one instead of
        // stacking with it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
