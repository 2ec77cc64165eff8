/*
 * Handles the tool header's download button. It does the same as a header tap: openOrInstall with
 * the trimmed package name at the captured index.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class FirstToolDownloadListener implements View.OnClickListener{
    final ToolListAdapter adapter;
    final int position;

    FirstToolDownloadListener(ToolListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String packageName = adapter.tools.get(position).getPackageName().trim();
        adapter.openOrInstall(packageName);
    }
}
