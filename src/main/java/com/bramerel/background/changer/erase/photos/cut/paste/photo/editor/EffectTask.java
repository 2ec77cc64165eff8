/*
 * The AsyncTask lifecycle runs onPreExecute, doInBackground, then onPostExecute: the first shows a
 * non-cancelable progress dialog kept in a static field of FinalActivity, the second dispatches on
 * effectIndex 0 to 6 with any other value falling to grayscale, and the third dismisses the
 * dialog, hides the filter strip and shows the bitmap for the same index. effectIndex is read in
 * both phases, so it must not change while the task runs.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

/**
 * Runs the filter picked by effectIndex off the UI thread, then shows the matching static result
 * bitmap.
 */
class EffectTask extends AsyncTask {
	final FinalActivity activity;

	EffectTask(FinalActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called from doInBackground on a worker thread; every path returns null, which onPostExecute
	 * passes to showResult.
	 */
	protected String applyEffect(String... params) {
		try {
			if (this.activity.effectIndex == 0) {
				this.activity.invertColors();
			} else if (this.activity.effectIndex == 1) {
				this.activity.applySepia();
			} else if (this.activity.effectIndex == 2) {
				this.activity.applyGamma();
			} else if (this.activity.effectIndex == 3) {
				this.activity.adjustContrast();
			} else if (this.activity.effectIndex == 4) {
				this.activity.boostBlue();
			} else if (this.activity.effectIndex == 5) {
				this.activity.boostRed();
			} else if (this.activity.effectIndex == 6) {
				this.activity.adjustBrightness();
			} else {
				this.activity.toGrayscale();
			}
		} catch (Exception e) {
			// The Toast is posted to the UI thread; this runs on the worker thread.
			this.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity.getApplicationContext(), "Image size is high", Toast.LENGTH_LONG).show();
				}
			});
		}
		return null;
	}

	/**
	 * Runs on the UI thread and must keep the same index mapping as applyEffect, e.g. 7 or -1 both
	 * show grayBitmap.
	 */
	protected void showResult(String result) {
		try {
			FinalActivity.progressDialog.dismiss();
			this.activity.filterStripShown = false;
			this.activity.filterScrollView.setVisibility(View.GONE);
			if (this.activity.effectIndex == 0) {
				this.activity.mainImageView
						.setImageBitmap(FinalActivity.invertedBitmap);
			} else if (this.activity.effectIndex == 1) {
				this.activity.mainImageView
						.setImageBitmap(FinalActivity.sepiaBitmap);
			} else if (this.activity.effectIndex == 2) {
				this.activity.mainImageView
						.setImageBitmap(FinalActivity.gammaBitmap);
			} else if (this.activity.effectIndex == 3) {
				this.activity.mainImageView
						.setImageBitmap(FinalActivity.contrastBitmap);
			} else if (this.activity.effectIndex == 4) {
				this.activity.mainImageView
						.setImageBitmap(FinalActivity.blueBoostBitmap);
			} else if (this.activity.effectIndex == 5) {
				this.activity.mainImageView
						.setImageBitmap(FinalActivity.redBoostBitmap);
			} else if (this.activity.effectIndex == 6) {
				this.activity.mainImageView
						.setImageBitmap(FinalActivity.brightnessBitmap);
			} else {
				this.activity.mainImageView
						.setImageBitmap(FinalActivity.grayBitmap);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected Object doInBackground(Object[] parameters) {
		return applyEffect();
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		try {
			// A new dialog replaces the static reference each run; being non-cancelable, it stays
			// up until showResult dismisses it.
			FinalActivity.progressDialog = new ProgressDialog(this.activity);
			FinalActivity.progressDialog.setTitle("Applying Effect");
			FinalActivity.progressDialog.setMessage("Please wait...");
			FinalActivity.progressDialog.setCancelable(false);
			FinalActivity.progressDialog.show();
		} catch (Exception e) {

		}
	}
}
