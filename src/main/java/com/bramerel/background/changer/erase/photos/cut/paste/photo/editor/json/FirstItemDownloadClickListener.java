/*
 * Handles the first download button of a three-app row by opening the market page for the app at
 * the row's start position, installed or not.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class FirstItemDownloadClickListener implements View.OnClickListener {
    final AppListAdapter2 adapter;
    final int position;

    FirstItemDownloadClickListener(AppListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openMarket(((AppItem) this.adapter.items.get(this.position)).getPackageName().trim());
    }
}
