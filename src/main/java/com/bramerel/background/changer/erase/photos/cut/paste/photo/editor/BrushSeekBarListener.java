/*
 * Copies seek bar progress straight into FingerPaint.brushSize, reached through the dialog
 * listener; DrawingView uses that value unscaled as its circle radius, so progress 15 means
 * circles of 15 px radius.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.widget.SeekBar;

class BrushSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final BrushSizeDialogListener parent;

	BrushSeekBarListener(BrushSizeDialogListener dialogListener) {
		parent = dialogListener;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Writes on every change, including during the drag, so strokes begun while the dialog is
		// open already use the new size.
		parent.paint.brushSize = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
