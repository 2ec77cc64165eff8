/*
 * Click handler that finishes the AnotherActivity it was built with, closing that screen whenever
 * the bound view is tapped.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AnotherActivity activity;
    BackClickListener(AnotherActivity ctx){
        activity=ctx;

    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
