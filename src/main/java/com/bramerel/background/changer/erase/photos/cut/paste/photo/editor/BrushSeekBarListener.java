package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.widget.SeekBar;

/**
 * Copies every seek bar change straight into brushSize, so the dialog has no cancel.
 */
class BrushSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final BrushSizeDialogListener parent;

	BrushSeekBarListener(BrushSizeDialogListener paramBrushSizeDialogListener) {
		parent = paramBrushSizeDialogListener;
	}

	@Override
	public void onProgressChanged(SeekBar paramSeekBar, int paramInt,
			boolean paramBoolean) {
		// The progress value is used unscaled as the eraser circle radius in pixels.
		parent.paint.brushSize = paramInt;
	}

	@Override
	public void onStartTrackingTouch(SeekBar paramSeekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar paramSeekBar) {
	}
}
