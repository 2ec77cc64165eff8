/*
 * Handles a tap on the middle cell of a three-tool row. The captured index is the row's start, so
 * it acts on the tool one place after it.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class SecondToolClickListener implements View.OnClickListener{

    final ToolListAdapter adapter;
    final int position;

    SecondToolClickListener(ToolListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // For a row at 10 this opens tool 11.
        String packageName = adapter.tools.get(position+1).getPackageName().trim();
        adapter.openOrInstall(packageName);
    }
}
