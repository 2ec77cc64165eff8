/*
 * On a click, passes the package name of the adapter item two places after the row position to
 * openOrLaunch.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

/**
 * Launches or installs the app at position + 2 from its download button.
 */
class HomePageThirdItemDownloadClickListener implements View.OnClickListener {
    final HomePageAdapter adapter;
    final int position;

    HomePageThirdItemDownloadClickListener(HomePageAdapter homePageAdapter, int position) {
        this.adapter = homePageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With position 3 the item read is index 5; trim drops surrounding spaces from the package
        // name first.
        this.adapter.openOrLaunch(((AppItem2) this.adapter.items.get(this.position + 2)).getPackageName().trim());
    }
}
