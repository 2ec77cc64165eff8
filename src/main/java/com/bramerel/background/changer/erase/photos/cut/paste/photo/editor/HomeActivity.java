/*
 * Runs the home screen. It wires the main buttons and three promoted-app icons, asks for a rating
 * on some launches, routes notification extras, and loads several AdMob and Facebook Audience
 * Network ads. onCreate does the setup in a fixed order. The interstitials it creates
 * (interstitialAd, backupInterstitialAd, fbInterstitial) are later read by showInterstitial and
 * onBackPressed, and adLoaded tracks whether the current Facebook interstitial is ready. The
 * activity is its own Facebook interstitial listener, while AdMob and native-ad callbacks go to
 * separate listener classes that receive this activity. A picked image comes back through
 * onActivityResult, is scaled to 640 pixels wide and is kept in static bitmaps before FingerPaint
 * starts.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.AppItem2;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.FullScreenAd;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class HomeActivity extends Activity implements InterstitialAdListener{

    /**
     * Replaced by a new empty list on each onCreate. showMoreAppsDialog reads its first nine
     * entries for the dialog icons, and only when it holds at least nine.
     */
    public static ArrayList<AppItem2> appList;
    public static HashMap appMap;
    public static ArrayList recentItems;
    public static String fullScreenAdImage;
    public static String fullScreenAdPackage;
    /**
     * Written by onCreate and again by onBackPressed from AppUtils.isNetworkConnected.
     * showMoreAppsDialog reads it to decide whether to fetch icons over the network.
     */
    public static boolean isConnected;

    public static int clickCount=0;
    ArrayList listItems;

    String fetchedJson;
    JSONArray jsonApps;
    JSONArray jsonBanners;
    com.facebook.ads.AdView fbBannerAdView;
    NativeAd nativeAd;
    static String appNameKey="appname";
    static String appImageKey="appimage";
    static String appPackageKey="apppackage";
    static String appImageUrlKey="appimage";
    private ShareActionProvider shareProvider;
    private InterstitialAd fbInterstitial;
    RelativeLayout topLayout;

    LinearLayout nativeAdView;
    LinearLayout nativeAdContainer;
    /**
     * True only between the current Facebook interstitial's onAdLoaded and the moment it is shown
     * or reports an error. showInterstitial and onBackPressed read it to decide whether
     * fbInterstitial can be shown.
     */
    boolean adLoaded =false;
    Boolean started =false;
    public static Boolean rateShown=false;
    public static String facebookPageUrl="https://www.facebook.com/ExamplePage";
    public static String facebookAppId="YOUR_FACEBOOK_APP_ID";
    public static boolean isLoadingAds =false;
    static boolean adsEnabled =false;
    AdView adView;
    ArrayList<AppItem2> appListCache;
    SharedPreferences prefs;
    ArrayList pendingItems;
    JSONObject appInfoJson;
    String pendingImage =null;
    String pendingPackage =null;
    boolean fromNotification =false;

    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd backupInterstitialAd;
    /**
     * Static, so the picked image outlives this activity instance and other classes can read it
     * without an Intent extra. onActivityResult sets it to the same scaled bitmap as pickedBitmap.
     */
    static Bitmap originalBitmap;
    ImageView photoButton,viewButton,moreAppButton,photoEditButton,
            topAppIcon1,topAppIcon2,topAppIcon3,moreAppIcon1,moreAppIcon2,
            moreAppIcon3,moreAppIcon4,moreAppIcon5,moreAppIcon6,moreAppIcon7,
            moreAppIcon8,moreAppIcon9;
    Button cancelButton,exitButton;


    /**
     * Each asset view is registered with the ad view first and then filled from the ad.
     * setNativeAd comes last, so the SDK gets the finished view. The ad's icon must be non-null,
     * since its drawable is read without a check.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        // Video lifecycle events go to VideoEndCallback, which is given this activity.
        vc.setVideoLifecycleCallbacks(new VideoEndCallback(HomeActivity.this));

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView)adView.findViewById(R.id.appinstall_image);

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAppInstallAd.getImages();
            // An ad without video must carry at least one image. On an empty list get(0) throws
            // IndexOutOfBoundsException, which this method does not catch.
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAppInstallAd);

    }

    /**
     * Each call builds a new interstitial and replaces the field. Because this activity is the
     * listener, the outcome arrives at onAdLoaded or onError, which set adLoaded.
     */
    final void loadFacebookInterstitial() {
        fbInterstitial = new InterstitialAd(getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        fbInterstitial.setAdListener(this);
        fbInterstitial.loadAd();
    }

    /**
     * Subscribes this install to the "news" messaging topic so pushes sent to that topic reach it.
     * The token returned by getToken is not kept.
     */
    private void registerFirebaseTopic() {
        FirebaseMessaging firebaseMessaging=FirebaseMessaging.getInstance();
        firebaseMessaging.subscribeToTopic("news");
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
        firebaseInstanceId.getToken();
    }

    /**
     * Static and without state, so it can be built before any menu exists. onCreateOptionsMenu
     * hands it to the share provider.
     */
    static Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,"PhotoBackgroundChanger App");
        shareIntent.putExtra(Intent.EXTRA_TEXT,"Please Download PhotoBackgroundChanger App from Google Play: https://play.google.com/store/apps/details?id=com.example.photobackgroundchanger");
        return shareIntent;
    }

    /**
     * Both button actions live in RateAppClickListener and CancelClickListener; this method only
     * builds and shows the dialog. onCreate calls it at most once per launch.
     */
    private void showRateDialog() {
        AlertDialog.Builder alert= new AlertDialog.Builder(this);
        alert.setTitle("Rate App");
        alert.setMessage("Love this App..?\nPlease rate it 5 stars.");
        alert.setPositiveButton("YES", new RateAppClickListener(this));
        alert.setNegativeButton("NO", new CancelClickListener(this));
        alert.show();
    }

    /**
     * The inflated layout is added to the container before any ad loads. NativeAdListener
     * fills it in later.
     */
    final void loadFacebookNativeAd(){
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // Inflating with attachToRoot false applies the container's layout params without
        // attaching the view. The next line adds it once; attaching here as well would make
        // addView fail, because the view would already have a parent.
        nativeAdView = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.native_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);
        nativeAd = new NativeAd(getApplicationContext(), "YOUR_FB_NATIVE_PLACEMENT_ID");

        // Set a listener to get notified when the ad was loaded.
        nativeAd.setAdListener(new NativeAdListener(this));

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Requests one AdMob app-install ad. A loaded ad goes to AppInstallAdLoadedListener and a
     * failure to AdFailureFirstListener. onCreate calls it right after MobileAds.initialize.
     */
    private void loadAdmobAppInstallAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
        builder.forAppInstallAd(new AppInstallAdLoadedListener(this))
                .withAdListener(new AdFailureFirstListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Makes the same request with a second ad unit and its own listeners. It is not called from
     * this class; package-private visibility lets other classes in this package reach it.
     */
    final void loadSecondAdmobAppInstallAd() {
        AdLoader.Builder backupBuilder = new AdLoader.Builder(this, "YOUR_ADMOB_BACKUP_NATIVE_AD_UNIT_ID");
        backupBuilder.forAppInstallAd(new AppInstallAdFillListener(this))
                .withAdListener(new AdFailureSecondListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns a copy whose width equals maxWidth and whose height keeps the aspect ratio. For any
     * bitmap with positive width and height the ratio is positive, so the width is fixed to
     * maxWidth. Example: 1280 x 960 gives ratio 1.333 and becomes 640 x 480. A smaller 320 x 240
     * is enlarged to 640 x 480, and 600 x 1200 (ratio 0.5) becomes 640 x 1280.
     */
    public Bitmap scaleBitmap(Bitmap bm, int maxWidth) {
        // Get current dimensions AND the desired bounding box
        int width = bm.getWidth();
        int height = bm.getHeight();
        int scaleWidth=maxWidth;
        int scaleHeight=maxWidth;
        float ratio=(float)width/height;

        if(ratio>0)
        {
            scaleWidth=maxWidth;
            scaleHeight=(int) (scaleWidth/ratio);
        }
        else
        {
            scaleHeight=maxWidth;
            scaleWidth=(int) (ratio*scaleHeight);
        }
        // The last argument turns on bilinear filtering, which smooths the resampled pixels.
        return Bitmap.createScaledBitmap(bm, scaleWidth, scaleHeight, true);
    }

    /**
     * Reads the object at index and copies fourteen fields into a new AppItem2. Every key is
     * required. A missing key, an index past the end, or an is_web or order value that cannot
     * convert makes the JSON call throw JSONException, which the caller must handle.
     */
    public AppItem2 parseAppInfo(int index,JSONArray banners) throws JSONException {
        JSONObject itemobject=banners.getJSONObject(index);
        AppItem2 ai=new AppItem2();
        ai.setName(itemobject.getString("name"));
        ai.setBanner(itemobject.getString("banner"));
        ai.setCategory(itemobject.getString("category"));
        ai.setApp(itemobject.getString("app"));
        ai.setDesc(itemobject.getString("desc"));
        ai.setDownloads(itemobject.getString("downloads"));
        ai.setId(itemobject.getString("id"));
        ai.setImage(itemobject.getString("image"));
        ai.setIsWeb(itemobject.getBoolean("is_web"));
        ai.setOrder(itemobject.getInt("order"));
        ai.setPackageName(itemobject.getString("package_name"));
        ai.setRating(itemobject.getString("rating"));
        ai.setTrackingUrl(itemobject.getString("tracking_url"));
        ai.setUrl(itemobject.getString("url"));
        return ai;
    }

    /**
     * Walks every extra of the launch intent and keeps the five keys it knows; flags count only
     * for the exact value "True". An intent without extras goes straight to the topic
     * subscription. An exception is printed and swallowed, so onCreate goes on, but the
     * subscription is skipped if the exception comes first.
     */
    public  void handleNotificationExtras(){
        try{
            boolean isAnother=false;
            boolean isWebUrl=false;
            String image= null;
            String packageName=null;
            String webUrl=null;
            if(getIntent().getExtras()!=null) {
                Set<String> keys = getIntent().getExtras().keySet();
                Iterator<String> it = keys.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    // Every value is read with getString, so extras stored under other types come
                    // back null.
                    String value = getIntent().getExtras().getString(key);
                    if(key.equals("package_name"))
                        packageName=value;
                    if(key.equals("image"))
                        image=value;
                    // value can be null, so the constant is compared with it, not the other way round.
                    if(key.equals("AnotherActivity") && "True".equals(value))
                        isAnother=true;
                    if(key.equals("isWeb") && "True".equals(value))
                        isWebUrl=true;
                    if(key.equals("url"))
                        webUrl=value;
                }
                // finish does not return from this method, so the web-link check and the topic
                // subscription below still run for this intent.
                if(isAnother){
                    Intent intent = new Intent(this, AnotherActivity.class);
                    intent.putExtra("image", image);
                    intent.putExtra("package_name", packageName);
                    startActivity(intent);
                    finish();
                }
                // Only an http or https url opens a browser. When isWeb is set but the url is
                // missing or uses another scheme, nothing is launched.
                if(isWebUrl && isWebLink(webUrl)) {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                    viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(viewIntent);
                }
            }
            registerFirebaseTopic();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }

    }

    private static boolean isWebLink(String url) {
        if (url == null)
            return false;
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public void openMarketApp(String packName){
        // Opens the Play Store page through the market scheme. If nothing handles that scheme,
        // the tap does nothing.
        Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(String.format("market://details?id=%1$s",packName)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
            startActivity(intent);
        }
        catch(ActivityNotFoundException ex){}
    }

    /**
     * Last fallback of showInterstitial. FullScreenAd starts only while
     * MainActivity.activityVisible is false, and any exception from starting it is dropped
     * silently.
     */
    public void launchFullScreenAd() {
        try {
            if(!MainActivity.activityVisible) {
                startActivity(new Intent(this, FullScreenAd.class));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Attaches the zoomin animation to the three top icons, with one Animation object shared by
     * all three. It is not called from this class; onCreate starts the same animation directly.
     */
    public void startIconAnimation(){
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        topAppIcon1.setAnimation(animation);
        topAppIcon2.setAnimation(animation);
        topAppIcon3.setAnimation(animation);
    }

    /**
     * Ads are tried in a fixed order: the main AdMob interstitial, then the backup, then the
     * Facebook one, then the in-house full-screen ad. backupInterstitialAd gets its ad unit in
     * onCreate but is loaded only by InterstitialAdListener2, when the main one fails.
     */
    public void showInterstitial(){
        try{
            // Any exception from these checks or shows is printed below, and nothing else is tried
            // for this call.
            if (interstitialAd.isLoaded())
                showAdmobInterstitial();
            else if (backupInterstitialAd.isLoaded())
                showAdmobBackupInterstitial();
            else if(adLoaded){
                // Each Facebook interstitial can be shown only once, so a fresh one is created and
                // loaded right after showing. The new instance reports to this activity too, so
                // adLoaded follows its load; the shown one is destroyed when dismissed.
                fbInterstitial.show();
                fbInterstitial = new InterstitialAd(getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                fbInterstitial.setAdListener(this);
                adLoaded =false;
                fbInterstitial.loadAd();
            }
            else
                launchFullScreenAd();

        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Re-checks isLoaded, so calling it directly when no ad is ready does nothing.
     * showInterstitial and onBackPressed call it only after the same check.
     */
    public void showAdmobInterstitial(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void showAdmobBackupInterstitial(){
        if (backupInterstitialAd.isLoaded()) {
            backupInterstitialAd.show();
        }
    }

    /**
     * Builds a fresh dialog on each call and points the icon and button fields at its views, so
     * those fields refer to the most recently shown dialog. setCancelable(false) and
     * setCanceledOnTouchOutside(false) stop back presses and outside touches from closing it; the
     * cancel button's listener receives the dialog itself.
     */
    public void showMoreAppsDialog(){

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.moreapps);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        moreAppIcon1=(ImageView)dialog.findViewById(R.id.app1);
        moreAppIcon2=(ImageView)dialog.findViewById(R.id.app2);
        moreAppIcon3=(ImageView)dialog.findViewById(R.id.app3);
        moreAppIcon4=(ImageView)dialog.findViewById(R.id.app4);
        moreAppIcon5=(ImageView)dialog.findViewById(R.id.app5);
        moreAppIcon6=(ImageView)dialog.findViewById(R.id.app6);
        moreAppIcon7=(ImageView)dialog.findViewById(R.id.app7);
        moreAppIcon8=(ImageView)dialog.findViewById(R.id.app8);
        moreAppIcon9=(ImageView)dialog.findViewById(R.id.app9);
        cancelButton=(Button)dialog.findViewById(R.id.cancel);
        exitButton=(Button)dialog.findViewById(R.id.exit);
        // Icons are fetched only when online and when at least nine apps are listed; otherwise
        // each slot keeps whatever its layout sets. When they are fetched, entries 0 to 8 fill
        // slots 1 to 9 in order.
        if(isConnected)
            if(appList.size()>=9) {
                Picasso.with(getApplicationContext()).load(appList.get(0).getIconUrl()).into(moreAppIcon1);
                Picasso.with(getApplicationContext()).load(appList.get(1).getIconUrl()).into(moreAppIcon2);
                Picasso.with(getApplicationContext()).load(appList.get(2).getIconUrl()).into(moreAppIcon3);
                Picasso.with(getApplicationContext()).load(appList.get(3).getIconUrl()).into(moreAppIcon4);
                Picasso.with(getApplicationContext()).load(appList.get(4).getIconUrl()).into(moreAppIcon5);
                Picasso.with(getApplicationContext()).load(appList.get(5).getIconUrl()).into(moreAppIcon6);
                Picasso.with(getApplicationContext()).load(appList.get(6).getIconUrl()).into(moreAppIcon7);
                Picasso.with(getApplicationContext()).load(appList.get(7).getIconUrl()).into(moreAppIcon8);
                Picasso.with(getApplicationContext()).load(appList.get(8).getIconUrl()).into(moreAppIcon9);
            }

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
        moreAppIcon1.setAnimation(animation);
        moreAppIcon2.setAnimation(animation);
        moreAppIcon3.setAnimation(animation);
        moreAppIcon4.setAnimation(animation);
        moreAppIcon5.setAnimation(animation);
        moreAppIcon6.setAnimation(animation);
        moreAppIcon7.setAnimation(animation);
        moreAppIcon8.setAnimation(animation);
        moreAppIcon9.setAnimation(animation);

        exitButton.setOnClickListener(new ExitClickListener(this));
        cancelButton.setOnClickListener(new DialogDismissClickListener(this, dialog));

        // Each slot has its own fixed listener class, chosen by position, not by which AppItem2
        // icon was loaded into it.
        moreAppIcon1.setOnClickListener(new CallerNameAnnouncerClickListener(this));
        moreAppIcon2.setOnClickListener(new GpsRouteFinderClickListener(this));
        moreAppIcon3.setOnClickListener(new FlowerPhotoFramesClickListener(this));
        moreAppIcon4.setOnClickListener(new FingerprintPrankClickListener(this));
        moreAppIcon5.setOnClickListener(new CallerLocationClickListener(this));
        moreAppIcon6.setOnClickListener(new FakeMoneyScannerPrankClickListener(this));
        moreAppIcon7.setOnClickListener(new FlashlightClickListener(this));
        moreAppIcon8.setOnClickListener(new FingerBodyTemperaturePrankClickListener(this));
        moreAppIcon9.setOnClickListener(new CallerNumberLocatorClickListener(this));
        dialog.show();

    }

    /**
     * Many steps sit in their own try, so a failure in one, such as an ad SDK error, is printed or
     * ignored and the later steps still run. Order: layout and native ad, rate prompt,
     * notification extras, shared lists, picture folder, buttons, interstitials, app-list task,
     * banner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.hme);
            // A failing ad SDK init is caught here, so the layout set above stays in place.
            try{
                MobileAds.initialize(getApplicationContext(),"YOUR_ADMOB_APP_ID");
                loadAdmobAppInstallAd();
            }
            catch(Exception ex){
                ex.printStackTrace();
            }

        }
        catch(Exception ex){
            ex.printStackTrace();
        }

        pendingItems=new ArrayList();

        // The second check asks only when the first did not, so one launch shows one rate dialog.
        boolean rateAsked=false;
        try{
            prefs=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // The stored "posi" value must lie in 2 to 40 inclusive. A missing value defaults to 0
            // and does not show the dialog.
            int ratePos=prefs.getInt("posi",0);
            if(ratePos>=2  && ratePos<=40){
                showRateDialog();
                rateAsked=true;
            }
        }
        catch(Exception ex){}
        try{
            prefs=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Splash.launchCount is read directly, not from prefs. Values 1 to 25 ask for a rating
            // unless the check above already did.
            int launchCount=Splash.launchCount;
            if(!rateAsked && launchCount>=1  && launchCount<=25){
                showRateDialog();
            }
        }
        catch(Exception ex){}
        // Runs before the lists below are created. When the extras open AnotherActivity this
        // activity is finished, yet the rest of onCreate still runs.
        handleNotificationExtras();
        appMap=new HashMap();
        recentItems=new ArrayList();
        appList=new ArrayList();
        appListCache=new ArrayList();
        // The path is the public Pictures directory plus "/picFolder/". mkdirs changes nothing
        // when the folder exists or cannot be made, and its boolean result is ignored.
        String myDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/picFolder/";
        File file=new File(myDirectoryPath);
        file.mkdirs();
        photoButton=(ImageView)findViewById(R.id.photo);
        viewButton=(ImageView)findViewById(R.id.view);
        moreAppButton=(ImageView)findViewById(R.id.moreapp);
        photoEditButton=(ImageView)findViewById(R.id.photoo);
        try{
            interstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
            backupInterstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
            backupInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        catch(Exception ex){}

        // InterstitialAdListener2 receives this activity, so it can reach backupInterstitialAd and
        // the other fields.
        interstitialAd.setAdListener(new InterstitialAdListener2(this));
        try{
            photoButton.setOnClickListener(new SelectPhotoClickListener(this));
        }
        catch(Exception e){}

        photoEditButton.setOnClickListener(new SelectPhotoTwoClickListener(this));
        viewButton.setOnClickListener(new ViewActivityClickListener(this));
        moreAppButton.setOnClickListener(new MoreAppsClickListener(this));

        topAppIcon1=(ImageView)findViewById(R.id.app1);
        topAppIcon2=(ImageView)findViewById(R.id.app2);
        topAppIcon3=(ImageView)findViewById(R.id.app3);
        // The top icons use the listener classes whose names end in Safe, while the dialog icons
        // in showMoreAppsDialog use the plain ones.
        topAppIcon1.setOnClickListener(new CallerNameAnnouncerSafeClickListener(this));
        topAppIcon2.setOnClickListener(new GpsRouteFinderSafeClickListener(this));
        topAppIcon3.setOnClickListener(new FlowerPhotoFramesSafeClickListener(this));
        // One Animation object is shared by the three icons, so they zoom together.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        try{
            topAppIcon1.startAnimation(animation);
            topAppIcon2.startAnimation(animation);
            topAppIcon3.startAnimation(animation);
        }
        catch(Exception ex){}

        // Picks the app-list loader by connectivity: LoadAppsTask when online, PreloadTask
        // otherwise. Both are given this activity.
        isConnected=com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.AppUtils.isNetworkConnected(getApplicationContext());
        if(isConnected){
            LoadAppsTask task=new LoadAppsTask(this);
            task.execute();
        }
        else{
            PreloadTask preloadTask=new PreloadTask(this);
            preloadTask.execute();
        }

        //Adding Facebook Banner Ad
        try{

            // The Facebook banner is created in code and added to topmainlay at full width and
            // wrapped height, aligned to the bottom edge.
            fbBannerAdView = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.topmainlay);
            RelativeLayout.LayoutParams bannerlp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adContainer.addView(fbBannerAdView, bannerlp);

            // Set a listener to get notified on changes or when the user interact with the ad.
            fbBannerAdView.setAdListener(new AdViewErrorListener(this));

            fbBannerAdView.loadAd();
        }
        catch(Exception ex){
            // Only an exception thrown while building or adding the Facebook banner reaches this
            // AdMob fallback. A load failure reported later goes to AdViewErrorListener instead.
            ex.printStackTrace();
            try{
                //Adding Admob Banner Ad
                adView = (AdView)findViewById(R.id.adView);
                AdRequest adreq = new AdRequest.Builder().build();
                adView.loadAd(adreq);
            }
            catch(Exception e){
                ex.printStackTrace();
            }
        }

    }

    /**
     * The menu resource must declare the support ShareActionProvider for menu_share, or the cast
     * fails. Returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menushare, menu);
        MenuItem shareItem = menu.findItem(R.id.menu_share);
        shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
        shareProvider.setShareIntent(createShareIntent());
        return true;
    }

    @Override
    protected void onDestroy() {
        // Only the latest Facebook interstitial is destroyed here. Ones replaced after being shown
        // are destroyed when dismissed.
        if(fbInterstitial!=null)
            fbInterstitial.destroy();
        super.onDestroy();
    }

    /**
     * super is not called, so the back press does not finish this activity here. It opens
     * NativeFullScreen when online or the more-apps dialog when offline, then tries to show an
     * interstitial on top.
     */
    @Override
    public void onBackPressed(){
        isConnected=com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.AppUtils.isNetworkConnected(getApplicationContext());
        if(isConnected)
            startActivity(new Intent(this,NativeFullScreen.class));
        else
            showMoreAppsDialog();


        // Unlike showInterstitial, this tries only the main AdMob ad and then the Facebook one;
        // with neither ready, nothing more is shown. The Facebook branch replaces and reloads the
        // shown ad the same way showInterstitial does.
        try{
            if (interstitialAd.isLoaded())
                showAdmobInterstitial();
            else if(adLoaded){
                fbInterstitial.show();
                fbInterstitial = new InterstitialAd(getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                fbInterstitial.setAdListener(this);
                adLoaded =false;
                fbInterstitial.loadAd();
            }

        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Set by the current Facebook interstitial; each one has this activity as its listener.
        adLoaded =true;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * The ad passed in is the one that was shown, which fbInterstitial no longer points to, so it
     * is destroyed through the parameter.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        ((InterstitialAd) ad).destroy();
    }

    /**
     * A failed load leaves adLoaded false, so the Facebook branch is skipped until a later load
     * succeeds. Nothing here retries the load.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        adLoaded =false;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Holds the latest picked image. It is static like originalBitmap, so both outlive this
     * activity instance.
     */
    static Bitmap pickedBitmap;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 with RESULT_OK is handled; every other result is ignored.
        if(requestCode==1 && resultCode==RESULT_OK){

            Uri selectedImage=data.getData();
            if(selectedImage!=null){
                try{
                    // If decoding runs out of memory, one garbage collection and a second decode
                    // are tried. If that fails too, pickedBitmap keeps its earlier value, which
                    // may be null.
                    try {
                        pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    }
                    catch(OutOfMemoryError ex){
                        ex.printStackTrace();
                        System.gc();
                        try {
                            pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        }
                        catch(OutOfMemoryError ee){
                            ee.printStackTrace();
                            System.gc();
                        }
                    }
                    // A null bitmap makes scaleBitmap throw here and again inside the catch.
                    // Control then lands in the outer catch, and originalBitmap keeps its old
                    // value.
                    try{
                        // 640 is the target width: a 3000 x 4000 photo has ratio 0.75 and becomes
                        // 640 x 853, since 640 / 0.75 = 853.3 is truncated.
                        pickedBitmap=scaleBitmap(pickedBitmap,640);
                    }
                    catch(Exception ex){
                        pickedBitmap=scaleBitmap(pickedBitmap,640);
                    }
                    originalBitmap=pickedBitmap;
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }
            }
            // FingerPaint is started only when a picture was picked.
            startActivity(new Intent(getApplicationContext(),FingerPaint.class));
        }
    }
}
