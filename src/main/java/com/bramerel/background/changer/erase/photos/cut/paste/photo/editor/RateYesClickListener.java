/*
 * Handles YES on the rating dialog. It stores 50 under "posi", which is above the 2 to 40 range
 * checked by NextStepClickListener, so the prompt stops appearing, and then opens this package's
 * store page.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateYesClickListener implements android.content.DialogInterface.OnClickListener
{
	final NextStepClickListener parent;

	RateYesClickListener(NextStepClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{

		SharedPreferences.Editor editor = parent.activity.prefsBackup.edit();
		editor.putInt("posi", 50);
		// commit writes the preference synchronously, before the store app takes over.
		editor.commit();
		Intent goToMarket = null;
		try
		{
			goToMarket =
				new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
					"market://details?id=%1$s",
					parent.activity.getPackageName())));
			// A missing handler for the market scheme throws here, and the error is ignored.
			// "posi" is already 50 by then.
			parent.activity.startActivity(goToMarket);

		}
		catch (Exception e)
		{

		}

	}
}
