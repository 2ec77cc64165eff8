/*
 * Result screen for a saved image. It shows the file whose path arrives in the "ss" extra, offers
 * share and start-again buttons, and fills native ad slots and a chain of interstitials. Native
 * ads try AdMob unit A in slot A, then on failure unit B in slot B, then a Facebook native ad.
 * Interstitials are requested at start (AdMob A, AdMob B only if A fails, and Facebook). One is
 * shown on Back in that priority, falling back to the FullScreenAd activity when none is ready.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.FullScreenAd;

import java.io.File;

public class NewClass extends Activity implements InterstitialAdListener {
    /**
     * Set when slot A's native ad loads. Because it is static, it outlives this activity instance.
     */
    static boolean adLoaded = false;
    /**
     * Created on the first Facebook native fill only, so later fills reuse it.
     */
    private AdChoicesView adChoicesView;
    ImageView addButton;
    LinearLayout adUnitView;
    RelativeLayout mediaContainer;
    RelativeLayout adContainer;
    NativeAd facebookNativeAd;
    ImageView imageView;
    String imagePath;
    /**
     * A is requested in onCreate. B is requested only from A's failure callback.
     */
    com.google.android.gms.ads.InterstitialAd admobInterstitialA;
    com.google.android.gms.ads.InterstitialAd admobInterstitialB;
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Tracks the Facebook interstitial's state through this class's own listener callbacks.
     */
    boolean facebookInterstitialLoaded = false;
    ImageView shareButton;

    /**
     * Binds an AdMob app-install ad with no star rating or close button. It registers the asset
     * views, fills text, call-to-action label and icon, picks video or image, and attaches the ad
     * last.
     */
    final void populateAdmobInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView nativeAppInstallAdView) {
        VideoController videoController = nativeAppInstallAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        nativeAppInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.appinstall_headline));
        nativeAppInstallAdView.setBodyView(nativeAppInstallAdView.findViewById(R.id.appinstall_body));
        nativeAppInstallAdView.setCallToActionView(nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_action));
        nativeAppInstallAdView.setIconView(nativeAppInstallAdView.findViewById(R.id.appinstall_app_icon));
        ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) nativeAppInstallAdView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) nativeAppInstallAdView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) nativeAppInstallAdView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        MediaView mediaView = (MediaView) nativeAppInstallAdView.findViewById(R.id.appinstall_media);
        ImageView imageView = (ImageView) nativeAppInstallAdView.findViewById(R.id.appinstall_image);
        if (videoController.hasVideoContent()) {
            nativeAppInstallAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            nativeAppInstallAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // Requires at least one image whenever the ad has no video.
            imageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
        }
        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * This activity is the listener, so onAdLoaded and onError below set
     * facebookInterstitialLoaded.
     */
    private void loadFacebookInterstitial() {
        this.facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        this.facebookInterstitial.setAdListener(this);
        this.facebookInterstitial.loadAd();
    }

    /**
     * Inflated empty into ad_container before loading and filled on onAdLoaded. onError does
     * nothing, so a failure leaves the empty layout in place.
     */
    final void loadFacebookNative() {
        this.adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        this.adUnitView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ad_unit, this.adContainer, false);
        this.adContainer.addView(this.adUnitView);
        this.facebookNativeAd = new NativeAd(this, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        this.facebookNativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                populateFacebookNative(facebookNativeAd, adUnitView, getApplicationContext());
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        this.facebookNativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
    }

    /**
     * First stage of the native chain. On a fill, the ad replaces slot A's contents and adLoaded
     * is set.
     */
    private void loadAdmobInstallAdA() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_UNIT_ID");
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                FrameLayout frameLayout = (FrameLayout) NewClass.this.findViewById(R.id.fl_adplaceholder_a);
                NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) NewClass.this.getLayoutInflater().inflate(R.layout.ad_install_banner, null);
                NewClass.this.populateAdmobInstallAd(nativeAppInstallAd, nativeAppInstallAdView);
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAppInstallAdView);
                Button button = (Button) nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_action);
                button.setBackgroundResource(R.drawable.btn);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure of any kind passes to unit B in its own slot B, leaving slot A empty.
                NewClass.this.loadAdmobInstallAdB();
            }

            @Override
            public void onAdLoaded() {
                NewClass.adLoaded = true;
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Second stage of the native chain. It fills slot B, and on failure hands over to the Facebook
     * native ad.
     */
    final void loadAdmobInstallAdB() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_UNIT_ID_2");
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                FrameLayout frameLayout = (FrameLayout) NewClass.this.findViewById(R.id.fl_adplaceholder_b);
                NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) NewClass.this.getLayoutInflater().inflate(R.layout.ad_install_banner, null);
                NewClass.this.populateAdmobInstallAd(nativeAppInstallAd, nativeAppInstallAdView);
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAppInstallAdView);
                Button button = (Button) nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_action);
                button.setBackgroundResource(R.drawable.btn);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                NewClass.this.loadFacebookNative();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the first ready interstitial in order: AdMob A, then AdMob B, then Facebook, else
     * FullScreenAd. Any exception is printed and nothing is shown.
     */
    public void showInterstitial() {
        try {
            if (this.admobInterstitialA.isLoaded()) {
                showAdmobInterstitialA();
            } else if (this.admobInterstitialB.isLoaded()) {
                showAdmobInterstitialB();
            } else if (this.facebookInterstitialLoaded) {
                // Once the Facebook interstitial has been shown, a fresh instance is created and
                // requested for next time; it reports to this activity too, and the shown one is
                // destroyed when dismissed.
                this.facebookInterstitial.show();
                this.facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
                this.facebookInterstitial.setAdListener(this);
                this.facebookInterstitialLoaded = false;
                this.facebookInterstitial.loadAd();
            } else {
                openFullScreenAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the Facebook layout with title, icon and call-to-action label. The media view is sized
     * to the cover aspect ratio, capped at a third of the screen height, and the whole adView is
     * registered for clicks.
     */
    public void populateFacebookNative(NativeAd nativeAd, View adView, Context context) {
        LinearLayout adUnitN = (LinearLayout) adView.findViewById(R.id.ad_unit);
        ImageView nativeIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
        TextView adTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView adMedia = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_media);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setBackgroundResource(R.drawable.btn);
        RelativeLayout mediaL = (RelativeLayout) adView.findViewById(R.id.media);
        adUnitN.setVisibility(View.VISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        adTitle.setText(nativeAd.getAdTitle());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeIcon);
        NativeAd.Image adImage = nativeAd.getAdCoverImage();
        int width = adImage.getWidth();
        int height = adImage.getHeight();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Falls back to the screen width while adView is unmeasured (width 0). For example, a
        // 1000x1000 cover on a 1080x1920 screen gives 1080, which is capped to 640.
        int screenWidth = adView.getWidth() > 0 ? adView.getWidth() : metrics.widthPixels;
        adMedia.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, Math.min((int) ((double) screenWidth / width * height), metrics.heightPixels / 3)));
        adMedia.setNativeAd(nativeAd);
        if (this.adChoicesView == null) {
            this.adChoicesView = new AdChoicesView(this, nativeAd);
            adMedia.addView(this.adChoicesView);
        }
        nativeAd.registerViewForInteraction(adView);
    }

    /**
     * Checks isLoaded again, so a direct call when nothing is ready does nothing.
     */
    public void showAdmobInterstitialA() {
        if (this.admobInterstitialA.isLoaded()) {
            this.admobInterstitialA.show();
        }
    }

    public void showAdmobInterstitialB() {
        if (this.admobInterstitialB.isLoaded()) {
            this.admobInterstitialB.show();
        }
    }

    /**
     * Last resort when no interstitial is ready.
     */
    public void openFullScreenAd() {
        Intent i = new Intent(this, FullScreenAd.class);
        startActivity(i);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On failure the flag stays false, so showInterstitial skips Facebook.
        this.facebookInterstitialLoaded = false;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.facebookInterstitialLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        ((com.facebook.ads.InterstitialAd) ad).destroy();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    /**
     * super runs first, so this activity is already finishing when the interstitial or
     * FullScreenAd starts over it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitial();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_class);
        // The launching intent must carry the "ss" extra holding the image path; it is used both
        // for display and for sharing.
        this.imagePath = getIntent().getExtras().getString("ss");
        // Initialised before the first native ad request.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        loadAdmobInstallAdA();
        this.imageView = (ImageView) findViewById(R.id.image);
        this.addButton = (ImageView) findViewById(R.id.addNew);
        this.shareButton = (ImageView) findViewById(R.id.sharImg);
        try {
            loadFacebookInterstitial();
        } catch (Exception ex) {
        }
        try {
            // Both AdMob objects exist before any listener is attached, and both get their unit id
            // here (it can be set only once), but only A gets a request.
            this.admobInterstitialA = new com.google.android.gms.ads.InterstitialAd(this);
            this.admobInterstitialB = new com.google.android.gms.ads.InterstitialAd(this);
            this.admobInterstitialA.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            this.admobInterstitialB.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest ar = new AdRequest.Builder().build();
            this.admobInterstitialA.loadAd(ar);
        } catch (Exception e) {
        }
        // A failing to load triggers a request for B, and errors from that request are ignored.
        // This listener is attached after A's loadAd call.
        this.admobInterstitialA.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                try {
                    NewClass.this.admobInterstitialB.loadAd(new AdRequest.Builder().build());
                } catch (Exception e) {
                }
            }
        });
        // Shows the image only if the file exists; otherwise the view stays blank. decodeFile is
        // called without options, so the image is loaded at full size.
        File imageFile = new File(this.imagePath);
        if (imageFile.exists()) {
            this.imageView.setImageBitmap(BitmapFactory.decodeFile(this.imagePath));
        }
        this.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to SelectphotoActivity and finishes this screen, so it is not left on the
                // back stack.
                Intent i = new Intent(NewClass.this, SelectphotoActivity.class);
                NewClass.this.startActivity(i);
                NewClass.this.finish();
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri contentUri;
                File f = new File(NewClass.this.imagePath);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Through API 23 a plain file URI is shared. Above that, a FileProvider content
                // URI under the app's provider authority is used, because file URIs cannot be
                // handed to other apps from API 24. Read access is granted by the flag set above.
                if (Build.VERSION.SDK_INT <= 23) {
                    contentUri = Uri.fromFile(f);
                } else {
                    contentUri = FileProvider.getUriForFile(NewClass.this, "com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.provider", f);
                }
                share.putExtra(Intent.EXTRA_STREAM, contentUri);
                share.putExtra(Intent.EXTRA_TEXT, NewClass.this.getString(R.string.shareString));
                NewClass.this.startActivity(Intent.createChooser(share, "Share Image via.."));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the latest Facebook interstitial before the activity goes away; shown ones are
        // released when dismissed.
        if (this.facebookInterstitial != null) {
            this.facebookInterstitial.destroy();
        }
        super.onDestroy();
    }
}
