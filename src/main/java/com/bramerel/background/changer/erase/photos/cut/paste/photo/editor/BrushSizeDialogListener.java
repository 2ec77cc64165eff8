package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

/**
 * Shows a dialog with a seek bar to change the brush size; the seek bar starts at the current
 * brushSize.
 */
class BrushSizeDialogListener implements View.OnClickListener {
	final FingerPaint paint;

	BrushSizeDialogListener(FingerPaint paramFingerPaint) {
		paint = paramFingerPaint;
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View paramView) {
		try {
			LayoutInflater localLayoutInflater = (LayoutInflater) paint
					.getSystemService("layout_inflater");
			View localView = localLayoutInflater
					.inflate(
							R.layout.one,
							(ViewGroup) paint.findViewById(R.id.yourLayoutRoot));
			paint.dialogBuilder = new AlertDialog.Builder(paint).setView(localView);
			paint.brushDialog = paint.dialogBuilder.create();
			// Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before show().
			paint.brushDialog.requestWindowFeature(1);
			WindowManager.LayoutParams localLayoutParams = paint.brushDialog.getWindow()
					.getAttributes();
			// 51 is Gravity.TOP | Gravity.LEFT, so x and y offset from the top-left corner.
			localLayoutParams.gravity = 51;
			localLayoutParams.x = 100;
			localLayoutParams.y = 100;
			paint.brushDialog.show();
			// Views are looked up after show(), and every dialog open replaces these fields.
			paint.brushSeekBar = ((SeekBar) localView.findViewById(R.id.seekBar1));
			paint.okButton = ((ImageView) localView.findViewById(R.id.btnokk));
			paint.dialogLayout = ((RelativeLayout) localView
					.findViewById(R.id.yourLayoutRoot));
			paint.brushSeekBar.setProgress(paint.brushSize);
			paint.okButton.setOnClickListener(new DialogDismissListener(this));
			paint.brushSeekBar.setOnSeekBarChangeListener(new BrushSeekBarListener(this));
			return;
		} catch (Exception localException) {
		}
	}
}
