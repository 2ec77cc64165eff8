/*
 * Static slot that SaveImageListener fills with the edited bitmap just before FinalActivity
 * starts; null until then.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.graphics.Bitmap;

public class BitmapHolder {
	public static Bitmap bitmap=null;
}
