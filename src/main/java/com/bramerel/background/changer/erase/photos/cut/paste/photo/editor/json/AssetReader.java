/*
 * Reads a bundled asset file into one string, decoding its bytes as UTF-8, for JSON parsing.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
    public static String readAsset(Context context, String file) {
        String json = null;
        try {

            InputStream is = context.getAssets().open(file);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // Any IOException while opening or reading yields null, so callers must handle a null
            // result.
            return null;
        }
        return json;
    }
}
