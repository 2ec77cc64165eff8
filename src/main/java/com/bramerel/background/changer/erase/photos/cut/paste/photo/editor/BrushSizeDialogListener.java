/*
 * Click handler that opens the brush-size dialog: it inflates the dialog layout, builds an
 * AlertDialog around it, sets its window to offset (100,100), shows it, then wires the seek bar
 * and OK button. The builder, dialog and views are all stored on FingerPaint, so the seek bar and
 * dismiss listeners reach them through this object's paint field.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

class BrushSizeDialogListener implements View.OnClickListener {
	final FingerPaint paint;

	BrushSizeDialogListener(FingerPaint fingerPaint) {
		paint = fingerPaint;
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View view) {
		// Any failure while building or showing the dialog is swallowed with no message.
		try {
			LayoutInflater inflater = (LayoutInflater) paint
					.getSystemService("layout_inflater");
			View dialogView = inflater
					.inflate(
							R.layout.one,
							(ViewGroup) paint.findViewById(R.id.yourLayoutRoot));
			paint.dialogBuilder = new AlertDialog.Builder(paint).setView(dialogView);
			paint.brushDialog = paint.dialogBuilder.create();
			// The no-title feature must be requested before show().
			paint.brushDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			WindowManager.LayoutParams layoutParams = paint.brushDialog.getWindow()
					.getAttributes();
			// Anchored top-left, so x and y offset from that corner.
			layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
			layoutParams.x = 100;
			layoutParams.y = 100;
			paint.brushDialog.show();
			paint.brushSeekBar = ((SeekBar) dialogView.findViewById(R.id.seekBar1));
			paint.okButton = ((ImageView) dialogView.findViewById(R.id.btnokk));
			paint.dialogLayout = ((RelativeLayout) dialogView
					.findViewById(R.id.yourLayoutRoot));
			// Progress is set before the change listener is attached, so this initial value is not
			// written back to brushSize.
			paint.brushSeekBar.setProgress(paint.brushSize);
			paint.okButton.setOnClickListener(new DialogDismissListener(this));
			paint.brushSeekBar.setOnSeekBarChangeListener(new BrushSeekBarListener(this));
			return;
		} catch (Exception e) {
		}
	}
}
