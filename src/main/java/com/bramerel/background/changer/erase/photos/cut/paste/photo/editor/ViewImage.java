/*
 * Shows one saved picture in full screen and wires the share, delete and set buttons. The intent's
 * "filepath" array and "position" index pick the file. On create it starts loading a banner, a
 * Facebook interstitial and the first AdMob interstitial. Pressing back runs showAnyAd, which
 * shows the first ready ad in a fixed order. saveBitmap writes a bitmap to the app's folder and
 * leaves its path in savedPath.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.FullScreenAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ViewImage extends Activity
	implements InterstitialAdListener
{
	private InterstitialAd fbInterstitial;
	com.google.android.gms.ads.InterstitialAd adMobFirst;
	com.google.android.gms.ads.InterstitialAd adMobSecond;
	/**
	 * Becomes true in onAdLoaded and false in onError. showAnyAd reads it to decide whether the
	 * Facebook ad can be shown.
	 */
	boolean fbAdLoaded = false;

	private void loadFbAd()
	{
		fbInterstitial =
			new InterstitialAd(this.getApplicationContext(),
				"YOUR_FB_PLACEMENT_ID");
		fbInterstitial.setAdListener(this);

		// Load a new interstitial ad
		fbInterstitial.loadAd();
	}

	/**
	 * Fallback order: first AdMob, second AdMob, a loaded Facebook ad, and otherwise the in-app
	 * FullScreenAd activity. So some ad screen is attempted unless an exception is thrown.
	 */
	public void showAnyAd()
	{
		try
		{
			/**
			 * Check adMob first is loaded or not then display the ad
			 */
			if (adMobFirst.isLoaded())
			{
				showAdMobFirst();
			}
			/**
			 * Else check adMob second ad is loaded only then display the ad
			 */
			else if (adMobSecond.isLoaded())
			{
				showAdMobSecond();
			}
			else if (fbAdLoaded)
			{

				// A shown Facebook interstitial is not reused, so a new one is created and its
				// loading starts right away.
				fbInterstitial.show();
				fbInterstitial =
					new InterstitialAd(this.getApplicationContext(),
						"YOUR_FB_PLACEMENT_ID");
				fbInterstitial.loadAd();
			} /**
			 * Else show application inbuilt full screen ad
			 */
			else
			{
				openFullScreenAd();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Saves as JPEG at quality 40 into PhotoBackgroundChanger, named by the current time in
	 * milliseconds, and leaves the full path in savedPath. A failure is told in a message.
	 */
	public void saveBitmap(Bitmap bitmap)
	{
		try
		{
			// The JPEG is built in memory first and written to the file in a single call further
			// down.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

			savedPath =
				Environment.getExternalStorageDirectory()
					+ "/PhotoBackgroundChanger/";
			File folder = new File(savedPath);
			try
			{
				if (!folder.exists())
				{
					folder.mkdirs();
				}
			}
			catch (Exception ex)
			{

			}

			// The name is the current milliseconds plus ".jpeg". For example, 12345 gives
			// ".../PhotoBackgroundChanger/12345.jpeg".
			savedPath += (System.currentTimeMillis() + ".jpeg");
			File file = new File(savedPath);
			// A file with the same name from the same millisecond is replaced.
			if (file.exists())
			{
				file.delete();

			}
			file.createNewFile();

			// try-with-resources closes the stream even when write throws. That error then reaches
			// the outer catch, which shows the failure message.
			try (FileOutputStream fo = new FileOutputStream(file))
			{
				fo.write(bytes.toByteArray());
			}

			Toast
				.makeText(this.getApplicationContext(),
					"Image Saved Successfully", Toast.LENGTH_LONG).show();
		}
		catch (Exception ex)
		{
			Toast
				.makeText(this.getApplicationContext(),
					"Image could not be saved", Toast.LENGTH_LONG).show();
		}

	}

	public void showAdMobFirst()
	{
		if (adMobFirst.isLoaded())
		{
			adMobFirst.show();
		}
	}

	public void showAdMobSecond()
	{
		if (adMobSecond.isLoaded())
		{
			adMobSecond.show();
		}
	}

	public void openFullScreenAd()
	{
		Intent intent = new Intent(this, FullScreenAd.class);
		startActivity(intent);
	}

	@Override
	public void onAdClicked(Ad ad)
	{

	}

	@Override
	public void onAdLoaded(Ad ad)
	{
		fbAdLoaded = true;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// super.onBackPressed finishes this activity, and the chosen ad is then started on top.
		showAnyAd();
	}

	ImageView fullImageView;
	ImageView shareButton;
	ImageView deleteButton;
	ImageView setButton;

	String savedPath;
	Bitmap bitmap;
	AdView bannerAdView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);

			try
			{

				setContentView(R.layout.view_image);
			}
			catch (Exception ex)
			{
			}
			// This call is outside an inner try. If it fails, the outer catch skips all remaining
			// setup, including showing the image.
			loadFbAd();
			try
			{
				// Create an ad.
				adMobFirst = new com.google.android.gms.ads.InterstitialAd(this);
				adMobSecond = new com.google.android.gms.ads.InterstitialAd(
						this);

				// Set the ad unit ID
				adMobFirst.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
				adMobSecond.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

				AdRequest adRequest = new AdRequest.Builder().build();

				// Begin loading your interstitial.
				adMobFirst.loadAd(adRequest);
			} catch (Exception ex) {

			}

			// If adMobFirst was never constructed, this throws into the outer catch, and the
			// picture is not shown.
			adMobFirst.setAdListener(new ViewImageAdListener(this));

			// Create an ad.
			try {
				bannerAdView = (AdView) this.findViewById(R.id.adView);

				AdRequest adRequest = new AdRequest.Builder().build();

				// Start loading the ad in the background.
				bannerAdView.loadAd(adRequest);

			} catch (Exception ex) {

			}
		
			
			Intent intent = getIntent();
			Bundle extras = intent.getExtras();
			// Null extras, or no extras at all, throw here and leave the screen empty. position
			// must be a valid index into filepath.
			int position = extras.getInt("position");
			String[] filepath = intent.getStringArrayExtra("filepath");

			fullImageView = (ImageView) findViewById(R.id.full_image_view);

			shareButton = (ImageView) findViewById(R.id.sharebutton);
			try
			{
				shareButton.setOnClickListener(new ViewImageShareListener(
						this));

				deleteButton = (ImageView) findViewById(R.id.deletebutton);
				// The delete listener gets the whole path array and the index, so it can locate
				// the file being shown.
				deleteButton
						.setOnClickListener(new DeleteClickListener(this,
								filepath, position));

				setButton = (ImageView) findViewById(R.id.setbutton);
				setButton.setOnClickListener(new SetButtonClickListener(this));
			}
			catch (Exception ex)
			{

			}

			// decodeFile returns null for an unreadable file, and the view then shows nothing. An
			// index out of range throws into the outer catch.
			bitmap = BitmapFactory.decodeFile(filepath[position]);
			fullImageView.setImageBitmap(bitmap);
		}
		catch (Exception ex)
		{

		}
	}

	@Override
	public void onError(Ad ad, AdError adError)
	{
		// Clearing the flag makes showAnyAd skip Facebook and fall through to the in-app ad.
		fbAdLoaded = false;
	}

	@Override
	public void onInterstitialDismissed(Ad ad)
	{

	}

	@Override
	public void onInterstitialDisplayed(Ad ad)
	{

	}

	@Override
	public void onLoggingImpression(Ad ad)
	{

	}

	@Override
	protected void onDestroy()
	{
		// Only the current instance is released here, and it may be null if loadFbAd never ran.
		if (fbInterstitial != null)
		{
			fbInterstitial.destroy();
		}
		super.onDestroy();
	}

}
