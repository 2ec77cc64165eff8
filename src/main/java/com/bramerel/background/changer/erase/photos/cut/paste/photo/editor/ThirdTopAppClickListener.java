/*
 * Opens the store page for the third entry of HomeActivity.appList when online; offline, or on any
 * exception such as a list shorter than three, it opens a hardcoded fallback package.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class ThirdTopAppClickListener implements View.OnClickListener {
    final NativeFullScreen screen;
    ThirdTopAppClickListener(NativeFullScreen ctx){
        screen=ctx;
    }
    @Override
    public void onClick(View view) {
        try {
            if (HomeActivity.isConnected) {
                screen.openPlayStore(HomeActivity.appList.get(2).getPackageName());
            } else {
                screen.openPlayStore("com.example.flowerphotoframes");
            }
        }catch (Exception ex){
            screen.openPlayStore("com.example.flowerphotoframes");
        }
    }
}
