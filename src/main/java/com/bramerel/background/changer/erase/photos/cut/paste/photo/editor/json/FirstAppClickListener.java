/*
 * Handles a tap on the header row at position 0, launching the featured app if installed or
 * opening its store page.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class FirstAppClickListener implements View.OnClickListener{

    final AppListAdapter adapter;
    final int position;

    FirstAppClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The package is looked up at tap time from the captured index.
        String packageName = adapter.apps.get(position).getPackageName().trim();
        adapter.openOrInstall(packageName);
    }
}
