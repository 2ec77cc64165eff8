/*
 * Hosts the background-erasing screen. Two stacked EraseView layers show the picture: the editable
 * one on top, and a green-tinted copy beneath it that is visible only in restore mode. The toolbar
 * buttons switch the mode number, the visible seek bar panel and which view receives touches.
 * setImage sizes the picture from mainLayout, so it gives a usable scale only once that layout has
 * been measured. Undo and redo run on worker threads behind a blocking progress dialog. Saving
 * hands the final bitmap to FinalActivity through the static BitmapHolder field.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.AppUtils;

public class EraseActivity extends Activity implements View.OnClickListener, InterstitialAdListener {
	private SeekBar offsetSeekBar, offsetSeekBar1, thresholdSeekBar, radiusSeekBar;
	public LinearLayout layoutZoom, layoutManual, layoutAuto, layoutRestore;
	private LinearLayout thresholdLayout, offsetLayout;
	private RelativeLayout mainLayout;
	private ImageView backButton, saveButton, undoButton, redoButton,
			zoomIcon, manualIcon, restoreIcon, autoIcon;
	ImageView giftImage;
	InterstitialAd preloadedInterstitialAd;
	/**
	 * Editable layer; it is added after previewView, so it draws above it.
	 */
	EraseView eraseView;
	private EraseView previewView;
	private FrameLayout bootLayer;
	/**
	 * Full display size in pixels, read once in onCreate before initViews runs.
	 */
	private int widthPixels, heightPixels;
	InterstitialAd interstitialAd;


	/**
	 * Binds views and listeners, so it must run after setContentView. A single
	 * OffsetSeekBarListener instance serves both offset bars. Posting LayoutReadyRunnable to
	 * mainLayout queues it on the UI thread, so it runs after the pending layout pass, when
	 * mainLayout has a real size.
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_Back);
		backButton.setOnClickListener(this);
		saveButton = (ImageView) findViewById(R.id.iv_save_erase);
		saveButton.setOnClickListener(this);
		layoutZoom = (LinearLayout) findViewById(R.id.iv_Zoom);
		layoutZoom.setOnClickListener(this);
		layoutRestore = (LinearLayout) findViewById(R.id.iv_Restore);
		layoutRestore.setOnClickListener(this);
		layoutAuto = (LinearLayout) findViewById(R.id.iv_Auto);
		layoutAuto.setOnClickListener(this);
		layoutManual = (LinearLayout) findViewById(R.id.iv_Manual);
		layoutManual.setOnClickListener(this);
		redoButton = (ImageView) findViewById(R.id.iv_Redo);
		redoButton.setOnClickListener(this);
		undoButton = (ImageView) findViewById(R.id.iv_Undo);
		undoButton.setOnClickListener(this);
		offsetLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
		radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
		offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
		thresholdLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
		thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
		offsetSeekBar1 = (SeekBar) findViewById(R.id.offset_seekbar1);
		giftImage = (ImageView)findViewById(R.id.giftid);
		// onCreate casts this background to AnimationDrawable and starts it, so the resource must
		// be a frame animation list.
		giftImage.setBackgroundResource(R.drawable.framesanim);
		OffsetSeekBarListener seek = new OffsetSeekBarListener(this);
		offsetSeekBar1.setOnSeekBarChangeListener(seek);
		offsetSeekBar.setOnSeekBarChangeListener(seek);
		mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
		mainLayout.post(new LayoutReadyRunnable(this));
		radiusSeekBar
				.setOnSeekBarChangeListener(new RadiusSeekBarListener(this));
		thresholdSeekBar
				.setOnSeekBarChangeListener(new ThresholdSeekBarListener(this));
		restoreIcon = (ImageView) findViewById(R.id.image_restore);
		zoomIcon = (ImageView) findViewById(R.id.image_zoom);
		autoIcon = (ImageView) findViewById(R.id.image_auto);
		manualIcon = (ImageView) findViewById(R.id.image_manual);
		bootLayer = (FrameLayout) findViewById(R.id.bootmlayer);
		resetIconColors();
	}

	/**
	 * hides the offset and threshold seek bar layouts
	 */
	private void hideOptionLayouts() {
		offsetLayout.setVisibility(View.GONE);
		thresholdLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_erase);
		android.util.DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		widthPixels = displayMetrics.widthPixels;
		heightPixels = displayMetrics.heightPixels;
		initViews();

		((AnimationDrawable)giftImage.getBackground()).start();

		try{

			interstitialAd = new InterstitialAd(this);
			preloadedInterstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			preloadedInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);


		}catch(Exception e){}

		// loadAd is asynchronous, so a listener attached right after the call is still in place
		// when the load result arrives.
		interstitialAd.setAdListener(new InterstitialListener(this));

		giftImage.setOnClickListener(new GiftClickListener(this));


	}

	/**
	 * Rebuilds both layers from a new picture. The bitmap is scaled to mainLayout's current width
	 * and height, which are 0 before layout. eraseView gets the scaled bitmap and previewView gets
	 * a tinted copy; both start with touch disabled. The seek bars are then reset to offset 500,
	 * radius 18 and threshold 20.
	 */
	final void setImage(Bitmap bitmap) {
	
          eraseView = new EraseView(this);
    
			previewView = new EraseView(this);
		
          Bitmap scaledBitmap = AppUtils.scaleBitmap(bitmap,mainLayout.getWidth(), mainLayout.getHeight());
          eraseView.setImageBitmap(scaledBitmap);
          previewView.setImageBitmap(tintBitmap(scaledBitmap));
          eraseView.setTouchEnabled(false);
          eraseView.setMode(0);
          eraseView.invalidate();
		
		// setProgress calls each bar's listener with fromUser false whenever the value changes, so
		// these defaults also run through the listeners.
		offsetSeekBar.setProgress(500);
		radiusSeekBar.setProgress(18);
		thresholdSeekBar.setProgress(20);
		
	     	// Fixes main_rel_parent to its current measured width and height.
	     	RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.main_rel_parent);
			FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(
					parentLayout.getWidth(), parentLayout.getHeight());
			// Clearing the children first keeps a repeated call from stacking extra layers, and
			// scale is reset to 1 to drop any leftover zoom. previewView is added first so that
			// eraseView draws over it.
			mainLayout.removeAllViews();
			mainLayout.setScaleX(1f);
			mainLayout.setScaleY(1f);
			mainLayout.addView(previewView);
			mainLayout.addView(eraseView);
			parentLayout.setLayoutParams(parentParams);

			previewView.setMode(5);
			previewView.setTouchEnabled(false);
  		  
  		    eraseView
			   .invalidate();
  		  // The tinted layer starts hidden; only the restore button makes it visible.
  		  previewView.setVisibility(View.GONE);
	
	}

	/**
	 * Every toolbar case except undo and redo calls this first to reset all four mode icons.
	 */
	private void resetIconColors() {
		manualIcon.setColorFilter(getResources().getColor(R.color.white));
		autoIcon.setColorFilter(getResources().getColor(R.color.white));
		restoreIcon.setColorFilter(getResources().getColor(R.color.white));
		zoomIcon.setColorFilter(getResources().getColor(R.color.white));
	}

	/**
	 * Returns a new bitmap with the source's size and config and leaves the source unchanged. The
	 * source is drawn first, then the whole canvas is painted green at alpha 90 of 255, about 35
	 * percent. A white pixel therefore becomes roughly (165, 255, 165), and a fully transparent
	 * pixel becomes translucent green.
	 */
	public Bitmap tintBitmap(Bitmap bitmap) {
		Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				bitmap.getConfig());
		Canvas canvas = new Canvas(outBitmap);
		Paint paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setAlpha(90);
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawPaint(paint);
		return outBitmap;
	}


	@Override
	public void onClick(View view) {

		TranslateAnimation slideDown = new TranslateAnimation(0, 0, 0, 200);
		// Absolute pixel offsets: bootLayer slides up from 200 px below its place. Each mode case
		// sets a 500 ms duration and keeps the end position with setFillAfter.
		TranslateAnimation slideUp = new TranslateAnimation(0, 0, 200, 0);
		switch (view.getId()) {
		// Leaves without storing a bitmap in BitmapHolder.
		case R.id.iv_Back:
			resetIconColors();
			hideOptionLayouts();
			previewView.setVisibility(View.GONE);
			finish();
			break;

		case R.id.iv_Undo:
			 {
			// Undo runs off the UI thread. The dialog is shown as non-cancelable so back presses
			// cannot dismiss it, and it is handed to UndoTask.
			final ProgressDialog progressDialog = ProgressDialog.show(EraseActivity.this, "", getString(R.string.undoing)+"...", true);
			progressDialog.setCancelable(false);
				new Thread(new UndoTask(this,progressDialog)).start();
			 }
			break;

		case R.id.iv_Redo:
			{
				final ProgressDialog progressDialog = ProgressDialog.show(EraseActivity.this, "", getString(R.string.redoing) + "...", true);
				progressDialog.setCancelable(false);
				new Thread(new RedoTask(this, progressDialog)).start();
			}
			break;

		case R.id.iv_save_erase:
			resetIconColors();
			hideOptionLayouts();
			// The result travels through the static BitmapHolder field rather than the intent.
			// Finishing here means backing out of FinalActivity does not return to this screen.
			BitmapHolder.bitmap = eraseView.getFinalBitmap();
			Log.d("devtag",String.valueOf(eraseView.getFinalBitmap()));
			previewView.setVisibility(View.GONE);
			startActivity(new Intent(EraseActivity.this,FinalActivity.class));
			finish();
			break;

		case R.id.iv_Manual:
			resetIconColors();
			hideOptionLayouts();
			manualIcon.setColorFilter(getResources().getColor(R.color.white));
			previewView.setVisibility(View.GONE);
			// Bar progress is the view's offset plus 300, so an offset of 200 shows as 500, the
			// default that setImage sets.
			offsetSeekBar.setProgress(eraseView.getOffset() + 300);
			eraseView.setTouchEnabled(true);
			mainLayout.setOnTouchListener(null);
			// Each drawing mode enables touch on eraseView and removes mainLayout's touch
			// listener, so strokes reach the eraser instead of the zoom gesture.
			eraseView.setMode(1);
			eraseView.invalidate();
			offsetLayout.setVisibility(View.VISIBLE);
			slideUp.setDuration(500);
			slideUp.setFillAfter(true);
			bootLayer.startAnimation(slideUp);
			break;

		case R.id.iv_Auto:

			resetIconColors();
			hideOptionLayouts();
			autoIcon.setColorFilter(getResources().getColor(R.color.white));
			previewView.setVisibility(View.GONE);
			// Auto sets offsetSeekBar1 instead, which shares OffsetSeekBarListener with
			// offsetSeekBar, and shows the threshold panel.
			offsetSeekBar1.setProgress(eraseView.getOffset() + 300);
			thresholdLayout.setVisibility(View.VISIBLE);
			slideUp.setDuration(500);
			slideUp.setFillAfter(true);
			bootLayer.startAnimation(slideUp);
			eraseView.setTouchEnabled(true);
			mainLayout.setOnTouchListener(null);
			eraseView.setMode(2);
			eraseView.invalidate();

			break;

		case R.id.iv_Restore:

			resetIconColors();
			hideOptionLayouts();
			restoreIcon.setColorFilter(getResources().getColor(R.color.white));
			// Restore is the only mode that shows the tinted previewView beneath the editable
			// layer.
			previewView.setVisibility(View.VISIBLE);
			offsetSeekBar.setProgress(eraseView.getOffset() + 300);
			offsetLayout.setVisibility(View.VISIBLE);
			slideUp.setDuration(500);
			slideUp.setFillAfter(true);
			bootLayer.startAnimation(slideUp);
			eraseView.setTouchEnabled(true);
			mainLayout.setOnTouchListener(null);
			eraseView.setMode(4);
			eraseView.invalidate();
			break;

		case R.id.iv_Zoom:
			resetIconColors();
			hideOptionLayouts();
			zoomIcon.setColorFilter(getResources().getColor(R.color.white));
			previewView.setVisibility(View.GONE);
			// Zoom disables drawing on eraseView and hands mainLayout's touches to a
			// MultiTouchListener; no panel slides up.
			eraseView.setTouchEnabled(false);
			mainLayout.setOnTouchListener(new MultiTouchListener());
			eraseView.setMode(0);
			eraseView.invalidate();
			break;

		default:
			break;
		}
	}

	/**
	 * The InterstitialAdListener callbacks from here down have empty bodies, so the events they
	 * receive trigger no action.
	 */
	@Override
	public void onAdLoaded(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError adError) {

	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}



}
