/*
 * Handles the first download button of a three-tool row, passing the trimmed package at the
 * captured start index to openOrInstall.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class ToolGridDownloadListener implements View.OnClickListener{

    final ToolListAdapter adapter;
    final int position;

    ToolGridDownloadListener(ToolListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openOrInstall(adapter.tools.get(position).getPackageName().trim());
    }
}
