/*
 * Full-screen ad page that tries an AdMob native app-install ad first and falls back to a Facebook
 * native ad when AdMob reports a load failure; both go into the ad_container layout. Three image
 * views show promoted apps taken from HomeActivity's static lists. Tapping one opens that app's
 * store page and raises a per-slot counter in DataHolder. The back button, the close buttons on
 * either ad and the system Back key (after a confirm dialog) all finish the activity.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NativeFullScreen extends Activity {
    /**
     * Created on the first Facebook ad fill and reused afterwards, so a later fill does not add a
     * second AdChoices view.
     */
    private AdChoicesView adChoicesView;
    /**
     * Facebook ad layout inflated into adContainer. It is kept in a field so the load callback can
     * fill it.
     */
    LinearLayout adUnitView;
    ImageView anim1;
    ImageView anim2;
    ImageView anim3;
    ImageView backButton;
    RelativeLayout mediaContainer;
    private RelativeLayout adContainer;
    /**
     * Held in a field so the anonymous listener can hand it to populateFacebookNative when loading
     * finishes.
     */
    NativeAd facebookNativeAd;

    /**
     * Binds an AdMob app-install ad into its view. It registers the headline, body,
     * call-to-action, icon and star views, fills them from the ad and picks video or a static
     * image. setNativeAd is called last, after every asset view is set.
     */
    final void populateAdmobInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView nativeAppInstallAdView) {
        VideoController videoController = nativeAppInstallAd.getVideoController();
        // Overrides onVideoEnd only to call the default, so nothing happens when a video ends.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        ((Button) nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_close)).setOnClickListener(new View.OnClickListener() {
            // onAppInstallAdLoaded later replaces this listener with CloseButtonListener, which
            // also just finishes the activity.
            @Override
            public void onClick(View v) {
                NativeFullScreen.this.finish();
            }
        });
        nativeAppInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.appinstall_headline));
        nativeAppInstallAdView.setBodyView(nativeAppInstallAdView.findViewById(R.id.appinstall_body));
        nativeAppInstallAdView.setCallToActionView(nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_action));
        nativeAppInstallAdView.setIconView(nativeAppInstallAdView.findViewById(R.id.appinstall_app_icon));
        nativeAppInstallAdView.setStarRatingView(nativeAppInstallAdView.findViewById(R.id.appinstall_stars));
        ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) nativeAppInstallAdView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) nativeAppInstallAdView.getCallToActionView()).setText("");
        ((ImageView) nativeAppInstallAdView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        // The call-to-action text was set to empty just above, so the button shows only the
        // background drawable it is given later.
        MediaView mediaView = (MediaView) nativeAppInstallAdView.findViewById(R.id.appinstall_media);
        ImageView imageView = (ImageView) nativeAppInstallAdView.findViewById(R.id.appinstall_image);
        // Video ads use the MediaView and hide the static image. Otherwise the first image fills
        // the ImageView and the MediaView is hidden. View.GONE means the hidden
        // view takes no space.
        if (videoController.hasVideoContent()) {
            nativeAppInstallAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            nativeAppInstallAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // Requires getImages() to hold at least one entry whenever the ad has no video.
            imageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
        }
        // With no rating, the bar is made INVISIBLE (4), so it keeps its space and the layout does
        // not shift. With a rating, the value is set and the bar is made VISIBLE (0).
        if (nativeAppInstallAd.getStarRating() == null) {
            nativeAppInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAppInstallAdView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            nativeAppInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Requests one AdMob app-install ad, with video starting muted. On a fill, the inflated ad
     * view replaces whatever is in ad_container. On a load failure, the Facebook native ad is
     * requested instead.
     */
    private void loadAdmobAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_UNIT_ID");
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

            // Finishes the activity. It is installed on the close button after the ad view has
            // been inflated and populated.
            class CloseButtonListener implements View.OnClickListener {
                CloseButtonListener() {
                }

                @Override
                public void onClick(View v) {
                    NativeFullScreen.this.finish();
                }
            }

            // Opens the store page for the package named by the applovin_app_package_name string
            // resource, not for the advertised app.
            class OpenLinkButtonListener implements View.OnClickListener {
                OpenLinkButtonListener() {
                }

                @Override
                public void onClick(View v) {
                    NativeFullScreen.this.openPlayStore(NativeFullScreen.this.getString(R.string.applovin_app_package_name));
                }
            }

            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                // removeAllViews runs before addView, so a repeated callback replaces the old ad
                // instead of stacking a second one.
                RelativeLayout container = (RelativeLayout) NativeFullScreen.this.findViewById(R.id.ad_container);
                NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) NativeFullScreen.this.getLayoutInflater().inflate(R.layout.ad_app_install, null);
                NativeFullScreen.this.populateAdmobInstallAd(nativeAppInstallAd, nativeAppInstallAdView);
                container.removeAllViews();
                container.addView(nativeAppInstallAdView);
                // These listeners are set after populateAdmobInstallAd, so they override the close
                // listener set there.
                Button closeButton = (Button) nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_close);
                closeButton.setOnClickListener(new CloseButtonListener());
                closeButton.setBackgroundResource(R.drawable.btn);
                Button actionButton = (Button) nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_action);
                actionButton.setOnClickListener(new OpenLinkButtonListener());
                actionButton.setBackgroundResource(R.drawable.btn);
            }
        });
        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // An AdMob failure with any error code moves straight to the Facebook native ad,
                // with no AdMob retry.
                NativeFullScreen.this.loadFacebookNative();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Inflates the Facebook ad layout into ad_container at once, still empty, and fills it only
     * when onAdLoaded arrives. onError does nothing, so on failure the empty layout stays in
     * place.
     */
    final void loadFacebookNative() {
        this.adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        this.adUnitView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ad_app_install_facebook, this.adContainer, false);
        this.adContainer.addView(this.adUnitView);
        this.facebookNativeAd = new NativeAd(this, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        this.facebookNativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The application context is used only for display metrics when sizing the media
                // view.
                populateFacebookNative(facebookNativeAd, adUnitView, getApplicationContext());
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // MediaCacheFlag.ALL asks the SDK to prefetch all of the ad's media before reporting it
        // loaded.
        this.facebookNativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
    }

    /**
     * Back shows a confirm dialog instead of leaving at once; only the dialog's Yes button runs
     * the default back handling.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Lays out the screen, initialises the Mobile Ads SDK, starts the AdMob load and fills the
     * three promo slots with their click handlers.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nativefullscreenlayout);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.anim1 = (ImageView) findViewById(R.id.anim1);
        this.anim2 = (ImageView) findViewById(R.id.anim2);
        this.anim3 = (ImageView) findViewById(R.id.anim3);
        // Initialised before loadAdmobAds so the first ad request follows SDK setup.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeFullScreen.this.finish();
            }
        });
        loadAdmobAds();
        try {
            // Each index of HomeActivity.appList supplies an image URL that is passed to
            // Picasso for the matching view. All three calls share one try, so if the list has
            // fewer than three entries, get throws, the later slots stay unset and the exception
            // is swallowed.
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(0).getImageUrl()).into(this.anim1);
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(1).getImageUrl()).into(this.anim2);
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(2).getImageUrl()).into(this.anim3);
        } catch (Exception e) {
        }
        // Target for slot 0 on API 22 and above: the appList package name if present, else the
        // fallback package from resources. Below API 22 the fallback is always used, so on API 21
        // the list is never read. The slot's DataHolder
        // counter is raised afterwards.
        this.anim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 22) {
                    if (HomeActivity.appList.get(0).getPackageName() != null) {
                        NativeFullScreen.this.openPlayStore(HomeActivity.appList.get(0).getPackageName());
                    } else if (HomeActivity.appList.get(0).getPackageName() != null) {
                        NativeFullScreen.this.openPlayStore(HomeActivity.appList.get(0).getPackageName());
                    } else {
                        NativeFullScreen.this.openPlayStore(NativeFullScreen.this.getString(R.string.applovin_app_package_name));
                    }
                } else {
                    NativeFullScreen.this.openPlayStore(NativeFullScreen.this.getString(R.string.applovin_app_package_name));
                }
                try {
                    // Raises the slot's count by one per tap. Any DataHolder failure is ignored,
                    // and the store page has already been opened by then.
                    DataHolder.getInstance().setCounterApp1(DataHolder.getInstance().getCounterApp1() + 1);
                } catch (Exception e) {
                }
            }
        });
        // Same rule as the first slot, using index 1 and the second counter.
        this.anim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 22) {
                    if (HomeActivity.appList.get(1).getPackageName() != null) {
                        NativeFullScreen.this.openPlayStore(HomeActivity.appList.get(1).getPackageName());
                    } else if (HomeActivity.appList.get(1).getPackageName() != null) {
                        NativeFullScreen.this.openPlayStore(HomeActivity.appList.get(1).getPackageName());
                    } else {
                        NativeFullScreen.this.openPlayStore(NativeFullScreen.this.getString(R.string.applovin_app_package_name));
                    }
                } else {
                    NativeFullScreen.this.openPlayStore(NativeFullScreen.this.getString(R.string.applovin_app_package_name));
                }
                try {
                    DataHolder.getInstance().setCounterApp2(DataHolder.getInstance().getCounterApp2() + 1);
                } catch (Exception e) {
                }
            }
        });
        // Same rule as the first slot, using index 2 and the third counter.
        this.anim3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 22) {
                    if (HomeActivity.appList.get(2).getPackageName() != null) {
                        NativeFullScreen.this.openPlayStore(HomeActivity.appList.get(2).getPackageName());
                    } else if (HomeActivity.appList.get(2).getPackageName() != null) {
                        NativeFullScreen.this.openPlayStore(HomeActivity.appList.get(2).getPackageName());
                    } else {
                        NativeFullScreen.this.openPlayStore(NativeFullScreen.this.getString(R.string.applovin_app_package_name));
                    }
                } else {
                    NativeFullScreen.this.openPlayStore(NativeFullScreen.this.getString(R.string.applovin_app_package_name));
                }
                try {
                    DataHolder.getInstance().setCounterApp3(DataHolder.getInstance().getCounterApp3() + 1);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Yes calls Activity.onBackPressed through super, bypassing this class's override, which would
     * otherwise reopen the dialog. No just closes the dialog.
     */
    public void showExitDialog() {
        new AlertDialog.Builder(this).setTitle("Exit").setMessage("Do you want to exit?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                NativeFullScreen.super.onBackPressed();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).create().show();
    }

    /**
     * Fills the Facebook layout with title, body and icon. It then sizes the media view to the
     * cover image's aspect ratio, capped at a third of the screen height. Only the media view and
     * the call-to-action button are registered as clickable, over the whole ad container.
     */
    public void populateFacebookNative(NativeAd nativeAd, View adView, Context context) {
        ImageView iconView = (ImageView) adView.findViewById(R.id.native_ad_icon);
        TextView titleView = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView bodyView = (TextView) adView.findViewById(R.id.native_ad_body);
        com.facebook.ads.MediaView mediaView = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_media);
        Button actionButton = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        // The close button finishes the activity. It is not in the clickable list, so tapping it
        // is not reported as an ad click.
        Button closeButton = (Button) adView.findViewById(R.id.appinstall_call_to_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeFullScreen.this.finish();
            }
        });
        titleView.setText(nativeAd.getAdTitle());
        bodyView.setText(nativeAd.getAdBody());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), iconView);
        NativeAd.Image adImage = nativeAd.getAdCoverImage();
        int width = adImage.getWidth();
        int height = adImage.getHeight();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Uses the laid-out view width, or the screen width while the view is still unmeasured and
        // reports 0.
        int screenWidth = adView.getWidth() > 0 ? adView.getWidth() : metrics.widthPixels;
        // Height keeps the cover's aspect ratio. For a 1200x628 cover on a 1080x1920 screen:
        // 1080/1200*628 = 565, which is below the cap of 1920/3 = 640, so 565 is used; a taller
        // cover is cut to 640. The division is done in double, so truncation happens only at the
        // final cast.
        mediaView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, Math.min((int) ((double) screenWidth / width * height), metrics.heightPixels / 3)));
        mediaView.setNativeAd(nativeAd);
        // The AdChoices view is added only on the first fill.
        if (this.adChoicesView == null) {
            this.adChoicesView = new AdChoicesView(this, nativeAd);
            mediaView.addView(this.adChoicesView);
        }
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mediaView);
        clickableViews.add(actionButton);
        // The container, not adView, is registered as the tracked ad view, with clicks limited to
        // the media view and the button.
        nativeAd.registerViewForInteraction(this.adContainer, clickableViews);
    }

    public void openPlayStore(String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s", pkg)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without a store app nothing handles the market link, and the tap does nothing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
