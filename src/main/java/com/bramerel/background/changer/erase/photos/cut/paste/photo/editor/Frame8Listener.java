/*
 * Click handler that shows one fixed drawable in the activity's resultImageView, reached through
 * PopupButtonClickListener, then hides the color strip and clears colorStripShown; any exception
 * silently stops the remaining steps.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.view.View;

class Frame8Listener implements View.OnClickListener {
	final PopupButtonClickListener owner;

	Frame8Listener(PopupButtonClickListener owner) {
		this.owner = owner;
	}

	private void setFrame8() {
		try {
			owner.activity.resultImageView.setImageResource(R.drawable.ajsv);
			owner.activity.colorScrollView.setVisibility(View.GONE);
			owner.activity.colorStripShown = false;
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View view) {
		try {
			setFrame8();
		} catch (Exception e) {
		}
	}
}
