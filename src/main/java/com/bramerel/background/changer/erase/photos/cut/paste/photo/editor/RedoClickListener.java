package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

/**
 * Passes a redo click to the drawing view; exceptions are swallowed.
 */
class RedoClickListener implements View.OnClickListener {
	final FingerPaint paint;

	RedoClickListener(FingerPaint paramFingerPaint) {
		paint = paramFingerPaint;
	}

	@Override
	public void onClick(View paramView) {
		try {
			paint.paintView.redo();
		} catch (Exception localException) {
		}
	}
}
