/*
 * Starts an image picker as soon as it is created and waits for request code 1. On a successful
 * pick it decodes the chosen content into the static selectedBitmap, which LayoutReadyRunnable
 * later hands to EraseActivity.setImage, then opens EraseActivity; this screen finishes on every
 * result.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Asks for a gallery image, keeps it in selectedBitmap and opens EraseActivity on it.
 */
public class SelectphotoActivity extends Activity {
    /**
     * Static so the erase screen can reach the picture without passing a bitmap through an Intent;
     * it holds the last pick until replaced.
     */
    static Bitmap selectedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
        pickPhoto.setType("image/*");
        startActivityForResult(pickPhoto, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or null data skips the decode and goes straight to finish.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            try {
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                startActivity(new Intent(this, EraseActivity.class));
            } catch (Exception e) {
                // A failed decode is only logged, and EraseActivity is not started.
                e.printStackTrace();
            }
        }
        finish();
    }
}
