/*
 * Shows a loaded Google native app-install ad. It makes the placeholder frame visible and inflates
 * the app-install layout. HomeActivity then fills that layout with the ad's assets, and it becomes
 * the frame's only child.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

class AppInstallAdFillListener implements OnAppInstallAdLoadedListener {
    final HomeActivity homeActivity;

    AppInstallAdFillListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        FrameLayout frameLayout = (FrameLayout) this.homeActivity.findViewById(R.id.fl_adplaceholder);
        frameLayout.setVisibility(View.VISIBLE);
        // With a null parent the inflated view stays detached, so it can be added to the frame
        // below.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) this.homeActivity.getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);
        this.homeActivity.populateAppInstallAd(appInstallAd, adView);
        // Clearing the frame first means a later ad replaces the current one instead of sitting
        // beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
