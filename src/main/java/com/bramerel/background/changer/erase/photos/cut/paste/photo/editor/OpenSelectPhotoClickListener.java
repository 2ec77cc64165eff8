/*
 * Click handler that launches SelectphotoActivity and then calls the host NewClass's
 * showInterstitial right after the start request.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.view.View;

class OpenSelectPhotoClickListener implements View.OnClickListener {
    final NewClass host;

    OpenSelectPhotoClickListener(NewClass ctx){
        host=ctx;
    }
    @Override
    public void onClick(View view) {

        host.startActivity(new Intent(host.getApplicationContext(), SelectphotoActivity.class));

        host.showInterstitial();

    }
}
