/*
 * Closes the colour strip and opens the system content picker for any image type with request code
 * 1. The chosen image comes back to the activity's onActivityResult under that code.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class PickImageClickListener implements View.OnClickListener
{
	final PopupButtonClickListener parent;

	PickImageClickListener(PopupButtonClickListener parent)
	{
		this.parent = parent;
	}

	@SuppressLint("NewApi")
	private void pickImage()
	{
		try
		{
			parent.activity.colorScrollView.setVisibility(View.GONE);
			parent.activity.colorStripShown = false;

			Intent pickPhoto =
				new Intent(Intent.ACTION_GET_CONTENT);
			pickPhoto.setType("image/*");
			parent.activity.startActivityForResult(pickPhoto, 1);

		}
		catch (Exception ex)
		{

		}
	}

	@Override
	public void onClick(View view)
	{
		// The flag is set before the picker launches, so it stays true even when the launch fails
		// silently.
		parent.activity.pickingImage = true;
		try
		{
			pickImage();
		}
		catch (Exception ex)
		{

		}

	}
};
