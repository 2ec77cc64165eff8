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

	SaveImageListener(FingerPaint fingerPaint) {
		paint = fingerPaint;
	}

	@Override
	@SuppressLint("SdCardPath")
	public void onClick(View view) {
		try {
			ByteArrayOutputStream pngBytes = new ByteArrayOutputStream();
			// PNG keeps the alpha channel, so erased areas stay transparent.
			FingerPaint.resultBitmap.compress(Bitmap.CompressFormat.PNG, 90,
					pngBytes);
			paint.imagePath = Environment.getExternalStorageDirectory() + "/"
					+ "TransparentImages" + "/";
			File folder = new File(paint.imagePath);
			try {
				if (!folder.exists())
					folder.mkdirs();
			} catch (Exception e) {

			}
			paint.imagePath = (paint.imagePath + "temp.png");
			File imageFile = new File(paint.imagePath);
			// The file is deleted and recreated, so every save overwrites the last one.
			if (imageFile.exists())
				imageFile.delete();
			imageFile.createNewFile();
			try (FileOutputStream out = new FileOutputStream(
					imageFile)) {
				out.write(pngBytes
						.toByteArray());
			}
			BitmapHolder.bitmap = FingerPaint.resultBitmap;
			Intent intent = new Intent(paint.getApplicationContext(),
					FinalActivity.class);
			paint.startActivity(intent);
			// Called only after the file is written; any failure before it leaves this screen
			// open and says so.
			paint.finishEditing();
			return;
		} catch (Exception e) {
			Toast.makeText(paint.getApplicationContext(), "Image could not be saved",
					Toast.LENGTH_SHORT).show();
		}
	}
}
