/*
 * Hosts a tabbed pager of app listings along with the promotional flows around it. onCreate starts
 * a SplashTask that later opens FullScreenAd, but only while the static adShown flag is false. It
 * then builds the tabs from HomeActivity.recentItems, reordered by AppUtils categories with the
 * BANNERS group split out. When offline, or when there are no recent items, it builds them from
 * the bundled banners.json instead. Back and Home clear adShown so the ad can show again. Back
 * shows a more-apps dialog instead of leaving when HomeActivity.rateShown is set, and the dialog's
 * nine icons open store pages through openMarketPage.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.HomeActivity;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares it; onCreate sets it to true.
     */
    public static boolean activityVisible;

    public static String facebookPageURL = "https://www.facebook.com/ExampleDeveloper";

    public static String facebookPageID = "YOUR_FACEBOOK_PAGE_ID";
    /**
     * Static, so it outlives any single instance of this activity: showFullScreenAd sets it, and
     * back or Home navigation clears it.
     */
    static boolean adShown;

static {
        adShown = false;
}
    ViewPager pager;

    TabLayout tabLayout;

    String json;
    ArrayList banners;
    ArrayList tools;
    Toolbar toolbar;

    ImageView icon2, icon3, icon4, icon5, icon6, icon7, icon8,
            icon9;
    Button cancel, exit;

    ArrayList sections;

    @Override
    public void onBackPressed() {
        // When rateShown is set, super is not called, so back keeps the activity open and shows
        // the dialog instead.
        if (HomeActivity.rateShown) {
            showMoreAppsDialog();
            adShown = false;
        } else {
            adShown = false;
            super.onBackPressed();

        }
    }

    public void openFacebook(Context context) {

        // The view intent is started from this activity; the context argument is used only for the
        // package lookup.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getFacebookPageURL(context)));
        startActivity(intent);
    }

    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // leads to the catch and the plain web URL.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            // Installed builds at or above 3002850 get the facewebmodal link that wraps the web
            // URL; lower builds get the page-ID link.
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + facebookPageURL;
            } else {
                return "fb://page/" + facebookPageID;
            }

        } catch (PackageManager.NameNotFoundException e) {
            return facebookPageURL;
        }

    }

    public void showFullScreenAd() {
        // The flag is set only after startActivity returns, so a failed launch leaves it false and
        // a later call tries again.
        if (!adShown) {
            try {
                startActivity(new Intent(this, FullScreenAd.class));
                adShown = true;
            } catch (Exception e) {
            }
        }
    }


    // For browsing between tabs
    ArrayList orderedSections;

    ImageView icon1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        pager = (ViewPager) findViewById(R.id.pager);


        tabLayout = (TabLayout) findViewById(R.id.tab_layout);



        sections = new ArrayList<>();
        // sections is a working copy of recentItems; orderedSections receives the same groups in
        // category order and is what the pager shows.
        orderedSections = new ArrayList<AppGroup>();
        // Keeps three pages on each side of the current one alive instead of the default one.
        pager.setOffscreenPageLimit(3);

        tools = new ArrayList();

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationIcon(R.drawable.home);

        activityVisible = true;

        try {
            // SplashTask sleeps about two seconds off the main thread and then calls
            // showFullScreenAd, while the pager setup below goes ahead.
            new SplashTask(this).execute();
        } catch(Exception e){}

        if(AppUtils.isNetworkConnected(getApplicationContext())) {

            // An empty recentItems list is treated the same as having no network.
            if(HomeActivity.recentItems.size() > 0) {

                sections.addAll(HomeActivity.recentItems);
                // Moves the BANNERS group's items into banners and drops that group from sections;
                // banners later supplies SortedPagerAdapter with one entry per tab.
                for (int i = 0; i < sections.size(); i++) {
                    if (((AppGroup) sections.get(i)).getTitle().equals("BANNERS")) {
                        banners = ((AppGroup) HomeActivity.recentItems.get(i)).getItems();
                        sections.remove(i);
                    }
                }

                ArrayList categories = new AppUtils().getCategories();

                // Each pass finds the section whose title equals the first remaining category,
                // appends it to orderedSections and removes that category. For example, categories
                // [A, B] over sections [B, A] give [A, B]. A category that no section title matches
                // exactly is removed too and gets no tab.
                while(categories.size() != 0) {
                    for (int i = 0; i < sections.size(); i++) {
                        if (((AppGroup) sections.get(i)).getTitle().equals(categories.get(0))) {
                            orderedSections.add(sections.get(i));
                            break;
                        }
                    }
                    categories.remove(0);
                }


                pager.setAdapter(new SortedPagerAdapter(orderedSections, getSupportFragmentManager(), banners));
                // Posting delays linking the tabs to the pager until the tab layout's queued work
                // runs, after the adapter is in place.
                tabLayout.post(new BannerTabLinker(this));
            }
            else {
                setupFallbackPager();
            }
        }
        else {
            setupFallbackPager();
        }
    }

    private void setupFallbackPager() {
        json = AssetReader.readAsset(getApplicationContext(), "banners.json");
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray jArray = obj.getJSONArray("tools");

            // Each entry needs all six string keys. A missing key throws JSONException, which ends
            // the loop but keeps the items already added, and the adapter below is still set.
            for (int i = 0; i < jArray.length(); i++) {

                JSONObject object = jArray.getJSONObject(i);

                AppItem item = new AppItem();
                item.setName(object.getString("app_name"));
                item.setCategory(object.getString("category"));
                item.setDownloads(object.getString("app_downloads"));
                item.setPackageName(object.getString("app_package"));
                item.setRating(object.getString("app_rating"));
                item.setIcon(object.getString("app_icon"));
                tools.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ToolsPagerAdapter always reports eight pages and casts tools entries 0 to 7, so
        // banners.json must supply at least eight tools.
        pager.setAdapter(new ToolsPagerAdapter(getSupportFragmentManager(), tools));
        tabLayout.post(new ToolTabLinker(this));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Home acts like back without the rateShown check: it clears adShown and goes
                // straight to the superclass back handling.
                adShown = false;
                super.onBackPressed();
                result = true;
                break;
            case R.id.menu_settings:
                // There is no break here, so after the page opens, control falls into default and
                // the result comes from the superclass.
                openFacebook(getApplicationContext());
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    public void showMoreAppsDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.moreapps);
        // With cancel and outside-touch dismissal off, only the dialog's own buttons can close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        icon1 = (ImageView) dialog.findViewById(R.id.app1);
        icon2 = (ImageView) dialog.findViewById(R.id.app2);
        icon3 = (ImageView) dialog.findViewById(R.id.app3);
        icon4 = (ImageView) dialog.findViewById(R.id.app4);
        icon5 = (ImageView) dialog.findViewById(R.id.app5);
        icon6 = (ImageView) dialog.findViewById(R.id.app6);
        icon7 = (ImageView) dialog.findViewById(R.id.app7);
        icon8 = (ImageView) dialog.findViewById(R.id.app8);
        icon9 = (ImageView) dialog.findViewById(R.id.app9);

        cancel = (Button) dialog.findViewById(R.id.cancel);
        exit = (Button) dialog.findViewById(R.id.exit);



        // Remote icons load only when connected and appList holds at least nine entries; otherwise
        // the images from the moreapps layout remain.
        if (HomeActivity.isConnected && HomeActivity.appList.size() >= 9) {
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(0).getIcon()).into(icon1);
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(1).getIcon()).into(icon2);
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(2).getIcon()).into(icon3);
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(3).getIcon()).into(icon4);
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(4).getIcon()).into(icon5);
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(5).getIcon()).into(icon6);
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(6).getIcon()).into(icon7);
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(7).getIcon()).into(icon8);
            Picasso.with(getApplicationContext()).load(HomeActivity.appList.get(8).getIcon()).into(icon9);
        }

        // One Animation instance is shared by all nine icons, so they animate together.
        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        icon1.setAnimation(zoom);
        icon2.setAnimation(zoom);
        icon3.setAnimation(zoom);
        icon4.setAnimation(zoom);
        icon5.setAnimation(zoom);
        icon6.setAnimation(zoom);
        icon7.setAnimation(zoom);
        icon8.setAnimation(zoom);
        icon9.setAnimation(zoom);
        exit.setOnClickListener(new ExitButtonListener(this));
        cancel.setOnClickListener(new DialogDismissListener(this, dialog));
        // Icon n opens the store page for appList entry n-1 when connected, or a fixed package
        // otherwise, so this order must match the icon loading above.
        icon1.setOnClickListener(new CallerNameAppListener(this));
        icon2.setOnClickListener(new GpsRouteAppListener(this));
        icon3.setOnClickListener(new FlowerFrameAppListener(this));
        icon4.setOnClickListener(new BloodPressureAppListener(this));
        icon5.setOnClickListener(new CallerLocationAppListener(this));
        icon6.setOnClickListener(new MoneyScannerAppListener(this));
        icon7.setOnClickListener(new FlashlightAppListener(this));
        icon8.setOnClickListener(new BodyTemperatureAppListener(this));
        icon9.setOnClickListener(new CallerLocatorAppListener(this));



        dialog.show();
    }

    public void openMarketPage(String packageName) {
        Intent i = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(String.format("market://details?id=%1$s", packageName)));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
