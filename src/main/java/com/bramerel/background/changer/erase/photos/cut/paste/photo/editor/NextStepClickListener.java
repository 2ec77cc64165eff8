/*
 * Hides any open strip, captures activity.rootLayout into activity.backupBitmap and saves it
 * through the activity. It may then ask for a rating, and finally opens NewClass with the saved
 * path and shows an interstitial. The "posi" preference decides the prompt: the dialog appears
 * only for values 2 to 40, and the YES handler writes 50.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

class NextStepClickListener implements View.OnClickListener
{
	final FinalActivity activity;

	NextStepClickListener(FinalActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Both buttons get a reference to this listener so they can reach activity.prefsBackup, which
	 * is assigned before this dialog is shown.
	 */
	private void showRateDialog()
	{
		AlertDialog.Builder alertDialog =
			new AlertDialog.Builder(activity);
		alertDialog.setMessage("Love this App..?\nPlease rate it 5 stars.");
		alertDialog.setPositiveButton("YES", new RateYesClickListener(this));
		alertDialog.setNegativeButton("NO", new RateNoClickListener(this));
		alertDialog.show();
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

			activity.backupBitmap = activity.captureView(activity.rootLayout);

			activity.saveToGallery(activity.backupBitmap);

			activity.prefsBackup =
				PreferenceManager.getDefaultSharedPreferences(activity
					.getApplicationContext());

			// A missing key reads as 0, and this listener never writes the key. So 0 or 1 shows no
			// dialog, 2 shows it, and 50 (set by YES) does not.
			int posi = activity.prefsBackup.getInt("posi", 0);

			if (posi >= 2 && posi <= 40)
			{

				showRateDialog();

			}
		}
		catch (Exception ex)
		{
			// Saving failed: the next screen would have no picture to show.
			Toast.makeText(activity.getApplicationContext(), "Image could not be saved",
				Toast.LENGTH_SHORT).show();
			// Returning here skips both NewClass and the ad when capture or save fails.
			return;
		}

		Intent intent =
			new Intent(activity.getApplicationContext(), NewClass.class);
		// NewClass receives the path under the extra key "ss".
		intent.putExtra("ss", activity.savedPath);
		activity.startActivity(intent);

		activity.showInterstitialAd();
	}
}
