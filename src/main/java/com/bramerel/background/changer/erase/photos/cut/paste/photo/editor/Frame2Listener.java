/*
 * Click handler that shows one fixed drawable in the activity's resultImageView, reached through
 * PopupButtonClickListener, then hides the color strip and clears colorStripShown; any exception
 * silently stops the remaining steps.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class Frame2Listener implements View.OnClickListener {
	final PopupButtonClickListener owner;

	Frame2Listener(PopupButtonClickListener owner) {
		this.owner = owner;
	}

	private void setFrame2() {
		try {
			owner.activity.resultImageView.setImageResource(R.drawable.ajo);
			owner.activity.colorScrollView.setVisibility(View.GONE);
			owner.activity.colorStripShown = false;
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View view) {
		try {
			setFrame2();
		} catch (Exception e) {
		}
	}
}
