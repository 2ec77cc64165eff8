/*
 * On tap, hands ViewImage's bitmap field to the system WallpaperManager through the application
 * context; no result is shown to the user.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.WallpaperManager;
import android.view.View;

/**
 * Sets the shown picture as the wallpaper.
 */
class SetButtonClickListener implements View.OnClickListener {
    final ViewImage viewImage;

    SetButtonClickListener(ViewImage viewImage) {
        this.viewImage = viewImage;
    }

    @Override
    public void onClick(View view) {
        // setBitmap can throw IOException; any failure is caught and ignored.
        try {
            WallpaperManager.getInstance(this.viewImage.getApplicationContext()).setBitmap(this.viewImage.bitmap);
        } catch (Exception e) {
        }
    }
}
