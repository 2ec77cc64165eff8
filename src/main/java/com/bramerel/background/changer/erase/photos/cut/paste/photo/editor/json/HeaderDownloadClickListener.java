/*
 * The single-app view's download button makes the same openOrLaunch choice as the layout tap, for
 * the app at the captured position with its package name trimmed.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class HeaderDownloadClickListener implements View.OnClickListener {
    final AppListAdapter2 adapter;
    final int position;

    HeaderDownloadClickListener(AppListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openOrLaunch(((AppItem) this.adapter.items.get(this.position)).getPackageName().trim());
    }
}
