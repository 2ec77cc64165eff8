/*
 * Handles taps on the first app of a three-app row by opening the market page of the app at the
 * row's start position, with its package name trimmed.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class FirstItemLayoutClickListener implements View.OnClickListener {
    final AppListAdapter2 adapter;
    final int position;

    FirstItemLayoutClickListener(AppListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openMarket(((AppItem) this.adapter.items.get(this.position)).getPackageName().trim());
    }
}
