package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.FullScreenAd;

import java.io.File;

/**
 * Gallery screen listing the files saved under the PhotoBackgroundChanger folder on external
 * storage, with banner and interstitial ads and a share menu.
 */
public class ViewActivity extends ActionBarActivity implements
		InterstitialAdListener {
	private InterstitialAd fbInterstitial;
	com.google.android.gms.ads.InterstitialAd adMobFirst;
	com.google.android.gms.ads.InterstitialAd adMobSecond;
	boolean fbAdLoaded = false;

	private void loadFbAd() {
		fbInterstitial = new InterstitialAd(getApplicationContext(), "YOUR_FB_PLACEMENT_ID");
		fbInterstitial.setAdListener(this);

		// Load a new interstitial ad
		fbInterstitial.loadAd();
	}

	/**
	 * Creates a sharing {@link Intent}.
	 * 
	 * @return The sharing intent.
	 */
	private Intent createShareIntent() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				"PhotoBackgroundChanger App");
		shareIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Please Download PhotoBackgroundChanger App from Google Play: https://play.google.com/store/apps/details?id="
								+ getPackageName());
		return shareIntent;
	}

	/**
	 * Tries ad sources in fixed order: first AdMob unit, second AdMob unit, the Facebook
	 * interstitial, then the app's own full-screen ad activity. Any exception is only printed.
	 */
	public void showAnyAd() {
		try {
			if (adMobFirst.isLoaded()) {
				showAdMobFirst();
			}
			/**
			 * Else check adMob second ad is loaded only then display the ad
			 */
			else if (adMobSecond.isLoaded()) {
				showAdMobSecond();
			} else if (fbAdLoaded) {

				// A Facebook interstitial is shown once, so a fresh one is created and loaded
				// right after showing it. The new instance reports to this activity too, so
				// fbAdLoaded follows its load; the shown one is destroyed when dismissed.
				fbInterstitial.show();
				fbInterstitial = new InterstitialAd(getApplicationContext(),
						"YOUR_FB_PLACEMENT_ID");
				fbInterstitial.setAdListener(this);
				fbAdLoaded = false;
				fbInterstitial.loadAd();
			} /**
			 * Else show application inbuilt full screen ad
			 */
			else {
				openFullScreenAd();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void showAdMobFirst() {
		if (adMobFirst.isLoaded()) {
			adMobFirst.show();
		}
	}

	public void showAdMobSecond() {
		if (adMobSecond.isLoaded()) {
			adMobSecond.show();
		}
	}

	public void openFullScreenAd() {
		Intent intent = new Intent(this, FullScreenAd.class);
		startActivity(intent);
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	/**
	 * Sets the flag that lets showAnyAd fall through to the Facebook ad.
	 */
	@Override
	public void onAdLoaded(Ad ad) {
		fbAdLoaded = true;
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Starts HomeActivity after finishing this one, so back goes to home instead of the
		// previous screen.
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), HomeActivity.class));
	}

	String[] imagePaths;

	GridView gridView;
	ImageGridAdapter imageAdapter;
	File folder;
	private ShareActionProvider shareProvider;
	AdView bannerAdView;
	private File[] imageFiles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			try {
				setContentView(R.layout.gridview_main);
				loadFbAd();
			} catch (Exception e) {

			}
			try {
				// Create an ad.
				adMobFirst = new com.google.android.gms.ads.InterstitialAd(this);
				// Only adMobFirst gets a load request, so adMobSecond.isLoaded() stays false here.
				adMobSecond = new com.google.android.gms.ads.InterstitialAd(
						this);

				// Set the ad unit ID
				adMobFirst.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
				adMobSecond.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

				AdRequest adRequest = new AdRequest.Builder().build();

				// Begin loading your interstitial.
				adMobFirst.loadAd(adRequest);
			} catch (Exception e) {

			}

			// Sits outside the try, so if creating adMobFirst threw, this throws and the outer
			// catch skips the rest of onCreate.
			adMobFirst.setAdListener(new ViewActivityAdListener(this
					));

			// Create an ad.
			try {
				bannerAdView = (AdView) this.findViewById(R.id.adView);

				AdRequest adRequest = new AdRequest.Builder().build();

				// Start loading the ad in the background.
				bannerAdView.loadAd(adRequest);
			} catch (Exception ex) {

			}


			getSupportActionBar().setBackgroundDrawable(
					new ColorDrawable(Color.parseColor("#2c2c2c")));
			getSupportActionBar().setHomeButtonEnabled(true);

			// Without mounted storage folder stays null, and the grid below is set up empty.
			if (!Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED)) {
				Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
						.show();
			} else {
				folder = new File(Environment.getExternalStorageDirectory()
						+ File.separator
						+ "PhotoBackgroundChanger");

				folder.mkdirs();
			}

			if (folder != null && folder.isDirectory()) {
				// listFiles returns null if reading the folder fails; that and an empty folder
				// give an empty path array.
				imageFiles = folder.listFiles();
				imagePaths = new String[imageFiles == null ? 0 : imageFiles.length];
				for (int i = 0; i < imagePaths.length; i++) {
					imagePaths[i] = imageFiles[i].getAbsolutePath();
				}
			}

			gridView = (GridView) findViewById(R.id.gridview);
			// imagePaths stays null if folder is missing or not a directory; the adapter shows an
			// empty grid for it.
			imageAdapter = new ImageGridAdapter(this, imagePaths);
			gridView.setAdapter(imageAdapter);
			gridView.setOnItemClickListener(new GridItemClickListener(
					this ));
		} catch (Exception e) {

		}
	}

	/**
	 * Clears the flag so showAnyAd skips the Facebook ad after a failed load.
	 */
	@Override
	public void onError(Ad ad, AdError adError) {
		fbAdLoaded = false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menushare, menu);
		MenuItem shareItem = menu.findItem(R.id.menu_share);
		shareProvider = (ShareActionProvider) MenuItemCompat
				.getActionProvider(shareItem);
		// The share action sends only text with a Play Store link to this package, not an image.
		shareProvider.setShareIntent(createShareIntent());
		return true;
	}
	

	@Override
	public void onInterstitialDismissed(Ad ad) {
		((InterstitialAd) ad).destroy();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = true;
		switch (item.getItemId()) {
		case R.id.menu_more:

			try {
				Intent goToMarket = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:Sample+Studio"));

				startActivity(goToMarket);
			} catch (Exception e) {

			}

			break;

		case R.id.menu_like:

			try {

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(String
						.format("market://details?id=%1$s", getPackageName())));

				startActivity(goToMarket);
			} catch (Exception e) {

			}

			break;

		case R.id.aboutus:

			try {

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(String
						.format("http://www.samplestudio.example")));

				startActivity(goToMarket);

			} catch (Exception e) {

			}

			break;

		case R.id.likeus:

			try {

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(String
						.format("https://www.facebook.com/SampleStudio")));

				startActivity(goToMarket);

			} catch (Exception e) {

			}

			break;

		default:
			// Unknown items go to the superclass, which decides whether the event is consumed.
			consumed = super.onOptionsItemSelected(item);
			break;
		}

		return consumed;
	}

	@Override
	protected void onDestroy() {
		// Null when loadFbAd never ran or threw before assigning.
		if (fbInterstitial != null) {
			fbInterstitial.destroy();
		}
		super.onDestroy();
	}

}
