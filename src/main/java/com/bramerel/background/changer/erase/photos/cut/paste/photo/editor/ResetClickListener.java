package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

/**
 * Passes a reset click to the drawing view; exceptions are swallowed.
 */
class ResetClickListener implements View.OnClickListener {
	final FingerPaint paint;

	ResetClickListener(FingerPaint paramFingerPaint) {
		paint = paramFingerPaint;
	}

	@Override
	public void onClick(View paramView) {
		try {
			paint.paintView.reset();
		} catch (Exception localException) {
		}
	}
}
