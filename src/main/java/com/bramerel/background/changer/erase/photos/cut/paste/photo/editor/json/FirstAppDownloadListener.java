/*
 * Handles the header row's download button. It acts like a header tap, passing the trimmed package
 * name at the captured index to openOrInstall.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class FirstAppDownloadListener implements View.OnClickListener{

    final AppListAdapter adapter;
    final int position;

    FirstAppDownloadListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String downloadPackage = adapter.apps.get(position).getPackageName().trim();
        adapter.openOrInstall(downloadPackage);
    }
}
