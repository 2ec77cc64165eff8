/*
 * Reads the app one past the captured position in the AppListAdapter's apps list and passes its
 * trimmed package name to openOrInstall.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class NextItemClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final int position;

    NextItemClickListener(AppListAdapter appListAdapter, int position) {
        this.adapter = appListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openOrInstall(this.adapter.apps.get(this.position + 1).getPackageName().trim());
    }
}
