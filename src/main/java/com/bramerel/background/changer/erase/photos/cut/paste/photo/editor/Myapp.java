/*
 * Application class that owns one shared interstitial ad. createInterstitial must run first to
 * build the ad and set its unit id. After that, loadInterstitial requests an ad,
 * isInterstitialLoaded reports whether it is ready and showInterstitial displays it.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.support.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Myapp extends MultiDexApplication {
    static String cachedValueA = null;
    static String cachedValueB = null;
    static String cachedValueC = null;
    static boolean interstitialLoading = false;
    static boolean interstitialShown = false;
    public InterstitialAd interstitialAd;

    /**
     * interstitialAd starts null, so calling any of the three methods below before this one throws
     * NullPointerException. Calling this again discards the old ad along with anything it had
     * loaded.
     */
    public void createInterstitial() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
    }

    public void loadInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(request);
    }

    public boolean isInterstitialLoaded() {
        return this.interstitialAd.isLoaded();
    }

    public void showInterstitial() {
        this.interstitialAd.show();
    }

    @Override
    public void onCreate() {
        try {
            // Forces AsyncTask to be initialized on the main thread.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }
        super.onCreate();
    }
}
