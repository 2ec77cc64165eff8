/*
 * Checks NewClass, the screen that shows a saved picture. The test writes a real JPEG under
 * PhotoBackgroundChanger in external storage and opens NewClass with that file's path in the "ss"
 * extra. It then checks, in turn, the displayed bitmap, the share chooser and the add-new button.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    /** NewClass shows the saved picture, shares it through the FileProvider, and add new opens SelectphotoActivity. */
    @Test
    public void resultScreenJob() throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "PhotoBackgroundChanger/1.jpeg");
        // The directory may not exist in a fresh test environment, so it is created first.
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // A blank 40 by 30 bitmap at JPEG quality 40 is enough, since only the file's
            // existence, name and length are checked.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 40, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewClass.class).putExtra("ss", saved.getPath());
        NewClass result = Robolectric.buildActivity(NewClass.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.image)).getDrawable()).getBitmap();
        // Robolectric records the path a bitmap was decoded from, which shows the image view was
        // filled from this file.
        assertEquals(saved.getPath(), shadowOf(shown).getCreatedFromPath());

        result.findViewById(R.id.sharImg).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Without the read grant, the app picked in the chooser could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority is the app's package name plus ".provider", the FileProvider that the
        // stream URI goes through.
        assertEquals(result.getPackageName() + ".provider", stream.getAuthority());
        assertEquals(result.getString(R.string.shareString), send.getStringExtra(Intent.EXTRA_TEXT));
        // Querying the URI through the provider returns the same name and length as the file, so
        // the URI points at the saved picture.
        try (Cursor file = result.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(saved.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(saved.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        result.findViewById(R.id.addNew).performClick();
        assertEquals(SelectphotoActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // Add new also finishes the result screen.
        assertTrue(result.isFinishing());
    }
}
