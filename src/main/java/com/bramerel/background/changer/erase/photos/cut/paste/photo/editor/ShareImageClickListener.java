/*
 * Shares the edited picture in three guarded stages. First it hides the open strips and returns
 * silently on failure. Next it captures rootLayout, saves it and shows a message then returns on
 * failure. Last it sends an image share intent whose stream is the saved file.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class ShareImageClickListener implements View.OnClickListener
{
	final FinalActivity activity;

	ShareImageClickListener(FinalActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{

		try
		{
			if (activity.filterStripShown)
			{

				activity.filterScrollView.setVisibility(View.GONE);
				activity.filterStripShown = false;
			}
			if (activity.colorStripShown)
			{
				activity.colorScrollView.setVisibility(View.GONE);
				activity.colorStripShown = false;
			}

			if (activity.frameStripShown)
			{
				activity.frameScrollView.setVisibility(View.GONE);
				activity.frameStripShown = false;
			}

		}
		catch (Exception ex)
		{
			// Nothing has been captured yet, so leaving here changes no file.
			return;
		}

		try
		{
			activity.backupBitmap = activity.captureView(activity.rootLayout);

			activity.saveToGallery(activity.backupBitmap);

		}
		catch (Exception ex)
		{
			Toast.makeText(activity.getApplicationContext(), "Image could not be saved",
				Toast.LENGTH_SHORT).show();
			// Returning here keeps the share step from using a savedPath that the failed save did
			// not write.
			return;
		}

		try
		{
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			// The subject and the text with the store link go along with the image. Apps that
			// ignore text extras receive only the file.
			share.putExtra(Intent.EXTRA_SUBJECT, "PhotoBackgroundChanger");

			share
				.putExtra(
					Intent.EXTRA_TEXT,
					"Find your pictures using PhotoBackgroundChanger App.\n Download from Play Store : https://play.google.com/store/apps/details?id="
						+ activity.getPackageName());
			// savedPath is the file the save above wrote.
			Uri uri = Uri.fromFile(new File(activity.savedPath));
			share.putExtra(Intent.EXTRA_STREAM, uri);
			// The chooser lets the user pick the target app every time.
			activity.startActivity(Intent.createChooser(share, "Share Image via"));

		}
		catch (Exception ex)
		{
			try
			{
				Toast
					.makeText(activity.getApplicationContext(),
						"Exception occured", Toast.LENGTH_SHORT).show();
			}
			catch (Exception ex1)
			{

			}
		}
	}

}
