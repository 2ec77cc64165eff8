/*
 * Decides on each tap between two ads: EraseActivity's interstitialAd if it has finished loading,
 * otherwise the FullScreenAd activity, so every tap shows one of them.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.FullScreenAd;

/**
 * Shows the interstitial when it is loaded, else the in-house full screen ad.
 */
class GiftClickListener implements View.OnClickListener {
    final EraseActivity activity;

    GiftClickListener(EraseActivity eraseActivity) {
        activity = eraseActivity;
    }

    @Override
    public void onClick(View view) {
        // Checked on every tap, because InterstitialListener starts a new load after each close
        // and the ad may not be ready again yet.
        if (activity.interstitialAd.isLoaded())
            activity.interstitialAd.show();
        else
            activity.startActivity(new Intent(activity, FullScreenAd.class));
    }
}
