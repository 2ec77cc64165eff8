/*
 * Handles a tap on the first cell of a three-tool row, launching or store-opening the tool at the
 * row's start index.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class ToolGridClickListener implements View.OnClickListener{

    final ToolListAdapter adapter;
    final int position;

    ToolGridClickListener(ToolListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The package is read when tapped, not when the row was bound.
        String selectedPackage = adapter.tools.get(position).getPackageName().trim();
        adapter.openOrInstall(selectedPackage);
    }
}
