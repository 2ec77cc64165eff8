/*
 * Closes the brush-size dialog from its OK button; brushSize keeps whatever the seek bar last
 * wrote.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final BrushSizeDialogListener parent;

	DialogDismissListener(BrushSizeDialogListener dialogListener) {
		parent = dialogListener;
	}

	@Override
	public void onClick(View view) {
		parent.paint.brushDialog.dismiss();
	}
}
