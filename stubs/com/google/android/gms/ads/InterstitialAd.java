// Stand-in for the Google Mobile Ads SDK: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    // Stands for the request's network round trip. The app's retry listeners load again on every
    // failure, so an immediate post would keep the main looper busy for ever.
    private static final long NO_FILL_DELAY_MS = 1000;

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    // No fill: the listener set when the answer comes hears onAdFailedToLoad(3) on the main thread.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(3);
            }
        }, NO_FILL_DELAY_MS);
    }

    public boolean isLoaded() {
        return false;
    }

    // Nothing is loaded, so nothing shows.
    public void show() {
    }
}
