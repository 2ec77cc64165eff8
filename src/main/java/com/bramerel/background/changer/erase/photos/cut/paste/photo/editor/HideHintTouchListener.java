/*
 * Hides FingerPaint's hint image on the first touch while the static Splash.showHint is set, then
 * clears it; returning false lets the view handle the touch as usual.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.MotionEvent;
import android.view.View;

class HideHintTouchListener implements View.OnTouchListener {
	final FingerPaint paint;

	HideHintTouchListener(FingerPaint paint) {
		this.paint = paint;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (Splash.showHint) {
			paint.hintImage.setVisibility(View.GONE);
			Splash.showHint = false;
		}
		return false;
	}
}
