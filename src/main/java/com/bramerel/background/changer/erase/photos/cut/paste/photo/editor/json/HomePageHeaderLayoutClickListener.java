/*
 * Taps on a HomePageAdapter single-app view call openOrLaunch for the AppItem2 at the captured
 * position, so installed apps launch and others open their market page.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class HomePageHeaderLayoutClickListener implements View.OnClickListener {
    final HomePageAdapter adapter;
    final int position;

    HomePageHeaderLayoutClickListener(HomePageAdapter homePageAdapter, int position) {
        this.adapter = homePageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openOrLaunch(((AppItem2) this.adapter.items.get(this.position)).getPackageName().trim());
    }
}
