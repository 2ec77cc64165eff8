/*
 * On a tap, takes the app two past the captured position in the adapter's apps list and hands its
 * trimmed package name to openOrInstall.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class ThirdItemClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final int position;

    ThirdItemClickListener(AppListAdapter appListAdapter, int position) {
        this.adapter = appListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openOrInstall(this.adapter.apps.get(this.position + 2).getPackageName().trim());
    }
}
