/*
 * Toolbar click that asks FingerPaint's DrawingView to undo its newest stroke, swallowing any
 * exception it throws.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
	final FingerPaint paint;

	UndoClickListener(FingerPaint fingerPaint) {
		paint = fingerPaint;
	}

	@Override
	public void onClick(View view) {
		try {
			paint.paintView.undo();
		} catch (Exception e) {
		}
	}
}
