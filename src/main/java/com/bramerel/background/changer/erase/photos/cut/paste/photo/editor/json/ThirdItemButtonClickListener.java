/*
 * Adds 2 to the captured position, so it acts on the third app of a group, and passes that app's
 * trimmed package name to the AppListAdapter's openOrInstall.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class ThirdItemButtonClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final int position;

    ThirdItemButtonClickListener(AppListAdapter appListAdapter, int position) {
        this.adapter = appListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openOrInstall(this.adapter.apps.get(this.position + 2).getPackageName().trim());
    }
}
