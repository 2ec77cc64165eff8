/*
 * Handles the last cell's download button in a three-tool row. It launches or store-opens the tool
 * two indexes after the captured start, e.g. 12 for a row at 10.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class ThirdToolDownloadListener implements View.OnClickListener {

    final ToolListAdapter adapter;
    final int position;

    ThirdToolDownloadListener(ToolListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String downloadPackage = adapter.tools.get(position+2).getPackageName().trim();
        adapter.openOrInstall(downloadPackage);
    }
}
