package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped picture in ViewImage with all paths and its position, then shows an ad.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
    final ViewActivity viewActivity;

    GridItemClickListener(ViewActivity viewActivity) {
        this.viewActivity = viewActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.viewActivity, ViewImage.class);
        intent.putExtra("filepath", this.viewActivity.imagePaths);
        intent.putExtra("position", position);
        this.viewActivity.startActivity(intent);
        this.viewActivity.showAnyAd();
    }
}
