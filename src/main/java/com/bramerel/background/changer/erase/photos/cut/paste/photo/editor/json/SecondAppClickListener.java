/*
 * Handles a tap on the middle cell of a three-app row. The captured index is the row's start, so
 * it acts on the app one place after it.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class SecondAppClickListener implements View.OnClickListener{

    final AppListAdapter adapter;
    final int position;

    SecondAppClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // For a row at 10 this opens app 11.
        String packageName = adapter.apps.get(position+1).getPackageName().trim();
        adapter.openOrInstall(packageName);
    }
}
