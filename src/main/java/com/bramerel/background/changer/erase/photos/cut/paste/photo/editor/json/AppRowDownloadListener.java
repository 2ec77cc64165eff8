/*
 * Handles the first download button of a three-app row. Like a tap on the cell, it launches the
 * app at the start index if installed, else opens its store page.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class AppRowDownloadListener implements View.OnClickListener{

    final AppListAdapter adapter;
    final int position;

    AppRowDownloadListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String packageName = adapter.apps.get(position).getPackageName().trim();
        adapter.openOrInstall(packageName);
    }
}
