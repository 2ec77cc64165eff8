/*
 * The second download button of a three-app row opens the market page for the item at the row
 * start plus 1, whether or not the app is installed.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.view.View;

class SecondItemDownloadClickListener implements View.OnClickListener {
    final AppListAdapter2 adapter;
    final int position;

    SecondItemDownloadClickListener(AppListAdapter2 appListAdapter2, int position) {
        this.adapter = appListAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openMarket(((AppItem) this.adapter.items.get(this.position + 1)).getPackageName().trim());
    }
}
