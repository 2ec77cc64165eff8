/*
 * A tap on the middle app of a HomePageAdapter row reads the item at the row start plus 1 and
 * calls openOrLaunch with its trimmed package name.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class HomePageSecondItemLayoutClickListener implements View.OnClickListener {
    final HomePageAdapter adapter;
    final int position;

    HomePageSecondItemLayoutClickListener(HomePageAdapter homePageAdapter, int position) {
        this.adapter = homePageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openOrLaunch(((AppItem2) this.adapter.items.get(this.position + 1)).getPackageName().trim());
    }
}
