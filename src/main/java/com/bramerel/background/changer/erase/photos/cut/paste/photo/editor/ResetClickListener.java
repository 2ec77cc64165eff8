/*
 * Toolbar click that asks FingerPaint's DrawingView to clear all recorded strokes, swallowing any
 * exception it throws.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
	final FingerPaint paint;

	ResetClickListener(FingerPaint fingerPaint) {
		paint = fingerPaint;
	}

	@Override
	public void onClick(View view) {
		try {
			paint.paintView.reset();
		} catch (Exception e) {
		}
	}
}
