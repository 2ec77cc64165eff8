/*
 * Toolbar click that asks FingerPaint's DrawingView to redo its last undone stroke, swallowing any
 * exception it throws.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class RedoClickListener implements View.OnClickListener {
	final FingerPaint paint;

	RedoClickListener(FingerPaint fingerPaint) {
		paint = fingerPaint;
	}

	@Override
	public void onClick(View view) {
		try {
			paint.paintView.redo();
		} catch (Exception e) {
		}
	}
}
