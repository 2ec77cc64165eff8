/*
 * Handles events from HomeActivity's Facebook native ad. On load it reveals the ad area and fills
 * views inside HomeActivity.nativeAdView with the ad's title, call-to-action text, icon and media.
 * It then adds the AdChoices badge and registers clickable views within nativeAdContainer. On
 * error it hides that container, reveals the top area and loads a Google banner instead. Click and
 * impression events are ignored.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest.Builder;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

class NativeAdListener implements AdListener {
    final HomeActivity homeActivity;

    NativeAdListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onAdLoaded(Ad ad) {
        try {
            // The found layout is stored in HomeActivity.topLayout. If this step throws, the ad's
            // view registration is undone, but filling and registering still continue below.
            this.homeActivity.topLayout = (RelativeLayout) this.homeActivity.findViewById(R.id.adfblay);
            this.homeActivity.topLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            this.homeActivity.nativeAd.unregisterView();
        }
        // These lookups run on nativeAdView rather than on the activity, so that view must be set
        // before this callback fires.
        ImageView iconView = (ImageView) this.homeActivity.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView txtHeadline = (TextView) this.homeActivity.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) this.homeActivity.nativeAdView.findViewById(R.id.native_ad_media);
        Button btnInstall = (Button) this.homeActivity.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        txtHeadline.setText(this.homeActivity.nativeAd.getAdTitle());
        btnInstall.setText(this.homeActivity.nativeAd.getAdCallToAction());
        NativeAd.downloadAndDisplayImage(this.homeActivity.nativeAd.getAdIcon(), iconView);
        mediaView.setNativeAd(this.homeActivity.nativeAd);
        ((LinearLayout) this.homeActivity.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(this.homeActivity.getApplicationContext(), this.homeActivity.nativeAd, true));
        // Only the media view and the call-to-action button are registered, so only those two
        // views respond to taps as part of the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mediaView);
        clickableViews.add(btnInstall);
        this.homeActivity.nativeAd.registerViewForInteraction(this.homeActivity.nativeAdContainer, clickableViews);
    }

    public void onError(Ad ad, AdError adError) {
        // The container is hidden before the fallback, so a failed ad leaves no empty frame even
        // if the banner lookup below throws.
        this.homeActivity.nativeAdContainer.setVisibility(View.GONE);
        try {
            ((RelativeLayout) this.homeActivity.findViewById(R.id.top)).setVisibility(View.VISIBLE);
            ((AdView) this.homeActivity.findViewById(R.id.adView)).loadAd(new Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
