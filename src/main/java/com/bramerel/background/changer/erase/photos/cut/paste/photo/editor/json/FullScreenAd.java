/*
 * Shows a full-screen promotional screen with no title bar: one image plus cancel and download
 * buttons, each wired to a listener that receives this activity. The image comes from
 * HomeActivity.fullScreenAdImage when it is set. Otherwise it is one of two bundled drawables, chosen by
 * whether a given package is installed. Any exception during setup is swallowed, so the screen can
 * appear with some buttons left without listeners.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.HomeActivity;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.R;
import com.squareup.picasso.Picasso;

public class FullScreenAd extends Activity {

    Intent intent;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.full_screen_ad);

        try {
            ImageView iv = (ImageView) findViewById(R.id.cock);

            try {
                // A non-null fullScreenAdImage is loaded into iv by Picasso. Otherwise the route
                // drawable is used when the package is absent and adbp when it is present.
                if (HomeActivity.fullScreenAdImage != null) {
                    Picasso.with(getApplicationContext()).load(HomeActivity.fullScreenAdImage).into(iv);
                } else {
                    if (!AppUtils.isPackageInstalled("com.example.gpsroutefinder", getApplicationContext()))
                        iv.setImageDrawable(getResources().getDrawable(R.drawable.route));
                    else
                        iv.setImageDrawable(getResources().getDrawable(R.drawable.adbp));
                }

            } catch(Exception e){
                // Any failure while choosing the image falls back to the route drawable, so the
                // touch and button wiring below still runs.
                iv.setImageDrawable(getResources().getDrawable(R.drawable.route));
            }
            iv.setOnTouchListener(new FullScreenTouchListener(this));
            Button cancel = (Button) findViewById(R.id.cancel);
            cancel.setOnClickListener(new CloseAdClickListener(this));
            Button download = (Button) findViewById(R.id.download);
            download.setOnClickListener(new DownloadAdListener(this));
        }catch(Exception e){}
    }
}
