/*
 * Opens the store page for the second entry of HomeActivity.appList when online; offline, or on
 * any exception such as a list shorter than two, it opens a hardcoded fallback package.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class SecondTopAppClickListener implements View.OnClickListener {
    final NativeFullScreen screen;
    SecondTopAppClickListener(NativeFullScreen ctx){
        screen=ctx;
    }
    @Override
    public void onClick(View view) {
        try {
            if (HomeActivity.isConnected) {
                screen.openPlayStore(HomeActivity.appList.get(1).getPackageName());
            } else {
                screen.openPlayStore("com.example.gpsroutefinder");
            }
        }catch (Exception ex){
            screen.openPlayStore("com.example.gpsroutefinder");
        }
    }
}
