/*
 * A tap on the first app area of a HomePageAdapter row passes the trimmed package name of the item
 * at the row start to openOrLaunch.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class HomePageFirstItemLayoutClickListener implements View.OnClickListener {
    final HomePageAdapter adapter;
    final int position;

    HomePageFirstItemLayoutClickListener(HomePageAdapter homePageAdapter, int position) {
        this.adapter = homePageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openOrLaunch(((AppItem2) this.adapter.items.get(this.position)).getPackageName().trim());
    }
}
