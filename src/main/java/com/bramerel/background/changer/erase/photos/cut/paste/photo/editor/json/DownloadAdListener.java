package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.HomeActivity;

/**
 * Opens the store page of the app the full-screen ad shows: HomeActivity.fullScreenAdPackage when it is set,
 * otherwise the app whose bundled picture FullScreenAd chose by the same install check.
 */
class DownloadAdListener implements View.OnClickListener {
    final FullScreenAd fullScreenAd;

    DownloadAdListener(FullScreenAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void onClick(View view) {
        String packageName = HomeActivity.fullScreenAdPackage;
        if (packageName == null) {
            if (!AppUtils.isPackageInstalled("com.example.gpsroutefinder", this.fullScreenAd.getApplicationContext()))
                packageName = "com.example.gpsroutefinder";
            else
                packageName = "com.example.fingerprintbloodpressureprank";
        }
        this.fullScreenAd.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s", packageName)));
        this.fullScreenAd.startActivity(this.fullScreenAd.intent);
    }
}
