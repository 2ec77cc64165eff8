/*
 * On a tap, trims the package name of the app at the captured position in the AppListAdapter's
 * apps list and passes it to openOrInstall.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class FirstItemClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final int position;

    FirstItemClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openOrInstall(this.adapter.apps.get(this.position).getPackageName().trim());
    }
}
