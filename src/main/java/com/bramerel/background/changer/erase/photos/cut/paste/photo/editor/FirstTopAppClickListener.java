/*
 * Opens the store page of the first app in HomeActivity.appList when online; when offline, or when
 * the lookup throws (for example on an empty list), it opens a fixed fallback package.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class FirstTopAppClickListener implements View.OnClickListener {
    final NativeFullScreen screen;
    FirstTopAppClickListener(NativeFullScreen ctx){
        screen=ctx;
    }
    @Override
    public void onClick(View view) {
        try {
            if (HomeActivity.isConnected) {
                screen.openPlayStore(HomeActivity.appList.get(0).getPackageName());
            } else {
                screen.openPlayStore("com.example.callernameannouncer");
            }
        }catch (Exception ex){
            screen.openPlayStore("com.example.callernameannouncer");
        }
    }
}
