/*
 * Only cancels the rating dialog and leaves "posi" untouched, so the prompt can come back on a
 * later save.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.DialogInterface;

class RateNoClickListener implements android.content.DialogInterface.OnClickListener
{
	final NextStepClickListener parent;

	RateNoClickListener(NextStepClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{

		dialog.cancel();

	}
}
