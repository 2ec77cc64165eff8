/*
 * Tapping the single-app layout launches the app at the captured position if it is installed, or
 * opens its market page, using the trimmed package name.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class HeaderAppClickListener implements View.OnClickListener {
    final AppListAdapter2 adapter;
    final int position;

    HeaderAppClickListener(AppListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openOrLaunch(((AppItem) this.adapter.items.get(this.position)).getPackageName().trim());
    }
}
