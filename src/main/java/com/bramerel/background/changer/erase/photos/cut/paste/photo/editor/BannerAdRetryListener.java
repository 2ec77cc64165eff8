/*
 * Listener for the full-screen backup ad that requests another ad whenever it closes or fails to
 * load, reaching FingerPaint through the BannerAdListener that created it; each failure retries at
 * once.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class BannerAdRetryListener extends AdListener {
	final BannerAdListener parent;

	BannerAdRetryListener(BannerAdListener bannerAdListener) {
		parent = bannerAdListener;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		parent.paint.admobFullScreen.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		parent.paint.admobFullScreen.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onAdLoaded() {
	}
}
