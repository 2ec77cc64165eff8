/*
 * Ad callbacks that keep FingerPaint's ads loading: closing an ad requests a fresh interstitial,
 * and a failed load requests the full-screen backup ad and hands that ad's later callbacks to a
 * BannerAdRetryListener.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class BannerAdListener extends AdListener {
	final FingerPaint paint;

	BannerAdListener(FingerPaint fingerPaint) {
		paint = fingerPaint;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		paint.admobInterstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		try {
			// FingerPaint.onCreate gives the backup its unit id once; setting it again would throw.
			paint.admobFullScreen.loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
		}
		// Each failure installs a new retry listener, replacing the one set before.
		paint.admobFullScreen.setAdListener(new BannerAdRetryListener(this));
	}

	@Override
	public void onAdLoaded() {
	}
}
