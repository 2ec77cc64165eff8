/*
 * Activity that builds its drawing screen in code and manages interstitial and banner ads.
 * onCreate first calls setupViews, which places a painting view above a horizontal row of five
 * tool buttons and lays a full-screen hint image over both. It then creates a Facebook
 * interstitial, or loads an AdMob banner if that creation throws, and then loads an AdMob
 * interstitial. Later, showAd shows the first ad source that is ready. The Facebook callbacks keep
 * the facebookLoaded flag that showAd reads, and the three static bitmaps belong to the class
 * rather than to any single instance.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.FullScreenAd;

import java.util.ArrayList;

@SuppressLint("InlinedApi")
public class FingerPaint extends Activity implements InterstitialAdListener {
	/**
	 * Static fields, so they stay set across instances of this activity and can be reached without
	 * an instance.
	 */
	static Bitmap resultBitmap;
	static Bitmap sourceBitmap;
	static Bitmap backgroundBitmap;

	int brushSize = 30;

	RelativeLayout rootLayout;
	SeekBar brushSeekBar;
	LinearLayout canvasLayout;
	LinearLayout toolbarLayout;
	LinearLayout.LayoutParams toolParams;

	/**
	 * Raw ArrayLists accept any object type, so a reader must cast each element; neither list is
	 * touched in this class.
	 */
	ArrayList paths = new ArrayList();

	ArrayList undonePaths = new ArrayList();

	Button undoButton;

	Button redoButton;

	Button resetButton;
	Button sizeButton;

	Button saveButton;

	ImageView hintImage;

	DrawingView paintView;
	String imagePath;
	boolean drawing = false;
	boolean toUnlock;
	int strokeWidth = 25;
	float lastX = 0f;
	float lastY = 0f;
	float maxWidth = 80f;

	int paintColor = Color.RED;

	/**
	 * Static flag that onBackPressed resets to false after the default back handling.
	 */
	static boolean exiting = false;

	AlertDialog.Builder dialogBuilder;

	AlertDialog brushDialog;
	RelativeLayout dialogLayout;
	ImageView okButton;
	AdView adView;

	InterstitialAd admobInterstitial;
	InterstitialAd admobFullScreen;
	boolean admobLoaded = false;
	Boolean premium = false;
	SharedPreferences defaultPrefs;
	SharedPreferences pagePrefs;
	private com.facebook.ads.InterstitialAd facebookInterstitial;
	/**
	 * Set to true by onAdLoaded and to false by onError; showAd reads it to decide whether the
	 * Facebook interstitial can be shown.
	 */
	boolean facebookLoaded = false;

	/**
	 * Registers this activity as the listener before loading, so the load result reaches
	 * onAdLoaded or onError and updates facebookLoaded.
	 */
	private void loadFacebookAd(){
		facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(),
				"YOUR_FACEBOOK_PLACEMENT_ID");

		facebookInterstitial.setAdListener(this);
		facebookInterstitial.loadAd();
	}

	@Override
	protected void onDestroy() {
		// The null check covers the case where loadFacebookAd threw before the field was assigned.
		if (facebookInterstitial != null)
			facebookInterstitial.destroy();
		super.onDestroy();
	}




	@SuppressLint("InlinedApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setupViews(){
		// An exception at any step skips every later step of the setup without a report.
		try {
			undoButton = new Button(this);
			redoButton = new Button(this);
			resetButton = new Button(this);
			saveButton = new Button(this);
			sizeButton = new Button(this);

			rootLayout = new RelativeLayout(this);
			rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

			canvasLayout = new LinearLayout(this);
			canvasLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			canvasLayout.setOrientation(LinearLayout.VERTICAL);

			toolbarLayout = new LinearLayout(this);

			// The mask keeps only the screen-size bucket from the screenLayout bits. On a NORMAL
			// screen, for example, the toolbar is 120 px tall and each button is 120x120 with
			// weight 1, so the five buttons split any extra width equally.
			int screenSize = getResources().getConfiguration().screenLayout
					& Configuration.SCREENLAYOUT_SIZE_MASK;
			switch (screenSize) {
			case Configuration.SCREENLAYOUT_SIZE_LARGE: 
				toolbarLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 120));

				toolParams = new LinearLayout.LayoutParams(100, 100, 1.0f);
				toolParams.setMargins(5, 5, 5, 5);
				break;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				toolbarLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 120));

				toolParams = new LinearLayout.LayoutParams(120, 120, 1.0f);
				toolParams.setMargins(5, 5, 5, 5);
				break;
			case Configuration.SCREENLAYOUT_SIZE_SMALL: 
				toolbarLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 80));

				toolParams = new LinearLayout.LayoutParams(30, 30, 1.0f);
				toolParams.setMargins(5, 5, 5, 5);
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE: 
				toolbarLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 165));

				toolParams = new LinearLayout.LayoutParams(160, 160, 1.0f);
				toolParams.setMargins(5, 5, 5, 5);
				break;
			default:
				paintView.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
			}

			toolbarLayout.setOrientation(LinearLayout.HORIZONTAL);
			undoButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.undu));
			undoButton.setLayoutParams(toolParams);

			redoButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.redu));
			redoButton.setLayoutParams(toolParams);

			resetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rest));
			resetButton.setLayoutParams(toolParams);

			saveButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.kk));
			saveButton.setLayoutParams(toolParams);

			sizeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sze));
			sizeButton.setLayoutParams(toolParams);

			toolbarLayout.addView(undoButton);
			toolbarLayout.addView(redoButton);
			toolbarLayout.addView(resetButton);
			toolbarLayout.addView(saveButton);
			toolbarLayout.addView(sizeButton);

			try{

				paintView = new DrawingView(this, this, paintColor);


				paintView.setDrawingCacheEnabled(true);

				// Measuring with UNSPECIFIED specs and laying the view out at its measured size
				// gives it dimensions before it is attached, so buildDrawingCache has a size to
				// work with.
				paintView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				paintView.layout(0, 0, paintView.getMeasuredWidth(), 
						paintView.getMeasuredHeight());

				paintView.buildDrawingCache(true);

				// A WRAP_CONTENT height with weight 1 lets the paint view take all the vertical
				// space the toolbar leaves below it.
				paintView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						LayoutParams.WRAP_CONTENT, 1.0f));

				hintImage = new ImageView(getApplicationContext());
				hintImage.setScaleType(ScaleType.FIT_XY);
				hintImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
						LayoutParams.FILL_PARENT));
				// The hint is still added to the layout when ads are off; it is only hidden.
				if(!Splash.showAds){
					hintImage.setVisibility(View.GONE);
				}
				hintImage.setImageDrawable(getResources().getDrawable(R.drawable.hint));
				hintImage.setOnTouchListener(new HideHintTouchListener(this));
			}
			catch(Exception e) {
			}
			// Order matters here: the paint view goes in before the toolbar so it sits above it,
			// and hintImage is added to the RelativeLayout after canvasLayout so it draws over the
			// whole screen.
			try{
				canvasLayout.addView(paintView);
				canvasLayout.addView(toolbarLayout);

				rootLayout.addView(canvasLayout);

				rootLayout.addView(hintImage);

				setContentView(rootLayout);
			}
			catch(Exception e){}
			try{
				undoButton.setOnClickListener(new UndoClickListener(this));

				redoButton.setOnClickListener(new RedoClickListener(this));

				resetButton.setOnClickListener(new ResetClickListener(this));
			}
			catch(Exception e){}
			// Mode 0 is MODE_PRIVATE, so these preferences are scoped to this activity.
			pagePrefs = getPreferences(0);

			sizeButton.setOnClickListener(new BrushSizeDialogListener(this));

			saveButton.setOnClickListener(new SaveImageListener(this));
		}
		catch(Exception e){}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The framework requires super.onCreate before the activity sets up its own views.
		super.onCreate(savedInstanceState);

		try{
			setupViews();
		}
		catch(Exception e){

		}
		try{
			defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

			if(Splash.sessionCounter>=1){
				int counter = Splash.sessionCounter;


			}}
		catch(Exception e){}
		// If creating or loading the Facebook interstitial throws, the AdMob banner with id adView
		// is loaded instead.
		try{
			loadFacebookAd();
		}
		catch(Exception e){
			try {

				adView = (AdView) findViewById(R.id.adView);
				com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
				adView.loadAd(adRequest);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		try{

			// Two AdMob interstitials are created, but only admobInterstitial has loadAd called
			// here.
			admobInterstitial = new InterstitialAd(this);
			admobFullScreen = new InterstitialAd(this);
			admobInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			admobFullScreen.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest = new AdRequest.Builder().build();
			admobInterstitial.loadAd(adRequest);
		}
		catch(Exception e){}
		admobInterstitial.setAdListener(new BannerAdListener(this));

	}
	/**
	 * Tries each source in a fixed order: the first AdMob interstitial, then the second, then
	 * Facebook, and otherwise the FullScreenAd activity. For example, if neither AdMob ad is
	 * loaded but onAdLoaded has fired, the Facebook ad is shown.
	 */
	public void showAd(){
		try {
			if (admobInterstitial.isLoaded()) {
				showAdmobInterstitial();
			} else if (admobFullScreen.isLoaded()) {
				showAdmobFullScreen();
			}
			else if(facebookLoaded){
				facebookInterstitial.show();
				// Once shown, the Facebook interstitial is replaced by a new instance that starts
				// loading at once.
				facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(),
						"YOUR_FACEBOOK_PLACEMENT_ID");
				facebookInterstitial.loadAd();
			}
			else {
				openFullScreenAd();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		exiting = false;
	}
	/**
	 * Checking isLoaded here as well means a direct caller cannot show an ad that has not loaded.
	 */
	public void showAdmobInterstitial() {
		if (admobInterstitial.isLoaded()) {
			admobInterstitial.show();
		}
	}
	public void showAdmobFullScreen() {
		if (admobFullScreen.isLoaded()) {
			admobFullScreen.show();
		}
	}
	public void openFullScreenAd() {
		startActivity(new Intent(this, FullScreenAd.class));
	}

	/**
	 * Public wrapper that lets code holding this activity close it.
	 */
	public void finishEditing() {
		finish();
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Marks the Facebook interstitial as ready for showAd.
		facebookLoaded = true;
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		// A failed load clears the flag, so showAd falls through to the FullScreenAd activity.
		facebookLoaded = false;
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}
}
