package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

/**
 * Opens or installs the app at the stored row start, the first app of a row.
 */
class FirstItemClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final int position;

    FirstItemClickListener(AppListAdapter appListAdapter, int i) {
        this.adapter = appListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Casts to AppItem2, so every entry in the adapter's list must be that type.
        this.adapter.openOrInstall(((AppItem2) this.adapter.apps.get(this.position)).getPackageName().trim());
    }
}
