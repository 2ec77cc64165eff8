/*
 * Shows an image whose URL comes from the launching intent, plus buttons to continue, go home or
 * share. Touch and click handling lives in separate listener classes, each constructed with this
 * activity so they can read its fields.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class AnotherActivity extends AppCompatActivity {
    String url;
    Button letsGoButton;
    String imageUrl;
    ImageView img;

    Button homeButton, shareButton;

    @Override
    public void onBackPressed() {
        // Back always opens HomeActivity and then finishes this screen, rather than only popping
        // it.
        startActivity(new Intent(AnotherActivity.this,HomeActivity.class));
        finish();
    }
    /**
     * This default survives only when reading the extras throws before this key is read, for
     * example when the intent has no extras bundle.
     */
    String appUrl = "com.onexsoftech.callernameannouncer";
    boolean isWeb = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_ui);
        img=(ImageView)findViewById(R.id.notification);
        letsGoButton=(Button)findViewById(R.id.letsgo);
        homeButton = (Button) findViewById(R.id.home);
        shareButton = (Button) findViewById(R.id.share);
        // The first failing read stops the block, so every field after it keeps its default value.
        try {
            imageUrl = getIntent().getExtras().getString("image");
            appUrl = getIntent().getExtras().getString("package_name");
            isWeb = getIntent().getExtras().getBoolean("isWeb");
            url = getIntent().getExtras().getString("url");
        }catch (Exception e){}
        Picasso.with(getApplicationContext()).load(imageUrl).into(img);
        img.setOnTouchListener(new NotificationTouchListener(this));
        letsGoButton.setOnClickListener(new LetsGoClickListener(this));
        homeButton.setOnClickListener(new AnotherToHomeClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
    }
}
