/*
 * Handles a single-tool row's download button, passing the trimmed package at the captured index
 * to openOrInstall.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class ToolRowDownloadListener implements View.OnClickListener{

    final ToolListAdapter adapter;
    final int position;

    ToolRowDownloadListener(ToolListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openOrInstall(adapter.tools.get(position).getPackageName().trim());
    }
}
