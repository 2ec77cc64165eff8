package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the edited bitmap as PNG to a fixed temp file, then opens FinalActivity.
 */
class SaveImageListener implements View.OnClickListener {
	final FingerPaint paint;

	SaveImageListener(FingerPaint paramFingerPaint) {
		paint = paramFingerPaint;
	}

	@Override
	@SuppressLint("SdCardPath")
	public void onClick(View paramView) {
		try {
			ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
			// PNG keeps the alpha channel, so erased areas stay transparent.
			FingerPaint.resultBitmap.compress(Bitmap.CompressFormat.PNG, 90,
					localByteArrayOutputStream);
			paint.imagePath = Environment.getExternalStorageDirectory() + "/"
					+ "TransparentImages" + "/";
			File localFile = new File(paint.imagePath);
			try {
				if (!localFile.exists())
					localFile.mkdirs();
			} catch (Exception localException2) {

			}
			paint.imagePath = (paint.imagePath + "temp.png");
			File localFile2 = new File(paint.imagePath);
			// The file is deleted and recreated, so every save overwrites the last one.
			if (localFile2.exists())
				localFile2.delete();
			localFile2.createNewFile();
			try (FileOutputStream localFileOutputStream = new FileOutputStream(
					localFile2)) {
				localFileOutputStream.write(localByteArrayOutputStream
						.toByteArray());
			}
			BitmapHolder.bitmap = FingerPaint.resultBitmap;
			Intent localIntent = new Intent(paint.getApplicationContext(),
					FinalActivity.class);
			paint.startActivity(localIntent);
			// Called only after the file is written; any failure before it leaves this screen
			// open and says so.
			paint.finishEditing();
			return;
		} catch (Exception localException1) {
			Toast.makeText(paint.getApplicationContext(), "Image could not be saved",
					Toast.LENGTH_SHORT).show();
		}
	}
}
