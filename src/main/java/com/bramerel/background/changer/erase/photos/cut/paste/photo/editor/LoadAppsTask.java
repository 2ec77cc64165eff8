/*
 * Background loader for the cross-promotion app catalogue shown by HomeActivity. doInBackground
 * fetches a JSON array of named groups and routes each group's items into HomeActivity state: TOP3
 * into the static appList, FULL SCREEN ADS into appListCache, FULL into pendingItems, and any
 * other name into a new AppGroup added to recentItems and appMap. onPostExecute then loads the
 * three top icons with Picasso, records the first full-screen app not yet installed, and asks for
 * a Facebook interstitial when pendingItems is empty. All results travel through HomeActivity
 * fields rather than the task's Void result.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import com.squareup.picasso.Picasso;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.AppGroup;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.AppItem2;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.AppUtils;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.HttpFetcher;

class LoadAppsTask extends AsyncTask<Void, Void, Void>{
    final HomeActivity activity;
    LoadAppsTask(HomeActivity ctx){
        activity=ctx;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    /**
     * Runs on the worker thread and returns null, because every result is written into the
     * activity's fields and HomeActivity statics.
     */
    protected Void loadApps(Void... unused) {


        try {
            // A failed fetch is swallowed, so fetchedJson keeps whatever value it held before and
            // the parse below decides what happens.
            activity.fetchedJson = HttpFetcher.fetch("https://cdn.example/moreapps/all.json");
        }catch (Exception ex){

        }
        try {
            // A parse failure is only logged and leaves jsonApps at its earlier value, which the
            // loop below then works on.
            activity.jsonApps = new JSONArray(activity.fetchedJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < activity.jsonApps.length(); i++) {
                AppGroup appGroup = new AppGroup();
                // A fresh list for each group, so the generic branch hands each AppGroup only its
                // own items.
                activity.listItems = new ArrayList<AppItem2>();

                activity.appInfoJson = activity.jsonApps.getJSONObject(i);
                activity.jsonBanners = activity.appInfoJson.getJSONArray("items");
                appGroup.setTitle(activity.appInfoJson.getString("name"));

                // Group names are matched exactly and case-sensitively; for example a group named
                // top3 falls through to the generic branch.
                if(activity.appInfoJson.getString("name").equals("TOP3")){
                    for (int j = 0; j < activity.jsonBanners.length(); j++) {
                        AppItem2 singleBanner = activity.parseAppInfo(j, activity.jsonBanners);
                        HomeActivity.appList.add(singleBanner);
                    }
                    AppUtils au=new AppUtils();
                    // Items are appended to the static list instead of replacing it, and the list
                    // returned by sortCategories then becomes the new field value.
                    HomeActivity.appList=au.sortCategories(HomeActivity.appList);

                }else if(activity.appInfoJson.getString("name").equals("FULL SCREEN ADS")){

                    for (int j = 0; j < activity.jsonBanners.length(); j++) {
                        AppItem2 singleBanner = activity.parseAppInfo(j, activity.jsonBanners);

                        activity.appListCache.add(singleBanner);
                    }


                }else if(activity.appInfoJson.getString("name").equals("FULL")){
                    for (int j = 0; j < activity.jsonBanners.length(); j++) {
                        AppItem2 singleBanner = activity.parseAppInfo(j, activity.jsonBanners);

                        activity.pendingItems.add(singleBanner);
                    }

                }
                else {

                    for (int j = 0; j < activity.jsonBanners.length(); j++) {
                        AppItem2 singleBanner = activity.parseAppInfo(j, activity.jsonBanners);
                        activity.listItems.add(singleBanner);
                        // Every item of the group is put under the same key, the group name.
                        HomeActivity.appMap.put(activity.appInfoJson.getString("name"),singleBanner);

                    }
                    appGroup.setItems(activity.listItems);
                    HomeActivity.recentItems.add(appGroup);
                }

            }

        } catch (JSONException ex) {
            Log.e("Error", ex.getMessage());
            ex.printStackTrace();
        }

        return null;


    }

    /**
     * Runs on the UI thread after loading. Icon loading expects at least three TOP3 entries; with
     * fewer, get throws, the catch swallows it and startIconAnimation is skipped, while the rest
     * of the method still runs.
     */
    protected void showApps(Void unused) {
        try {


            Picasso.with(activity.getApplicationContext())
                    .load(HomeActivity.appList.get(0).getIconUrl())
                    .into(activity.topAppIcon1);
            Picasso.with(activity.getApplicationContext())
                    .load(HomeActivity.appList.get(1).getIconUrl())
                    .into(activity.topAppIcon2);
            Picasso.with(activity.getApplicationContext())
                    .load(HomeActivity.appList.get(2).getIconUrl())
                    .into(activity.topAppIcon3);
            activity.startIconAnimation();
        }catch (Exception ex){

        }

        AppUtils au=new AppUtils();
        au.sortCategories(activity.appListCache);
        // Remember the first full screen app that is not installed yet
        for(int j=0;j<activity.appListCache.size();j++) {
            if (!AppUtils.isPackageInstalled(activity.appListCache.get(j).getPackageName(), activity.getApplicationContext())) {
                HomeActivity.fullScreenAdImage=activity.appListCache.get(j).getAppName();
                HomeActivity.fullScreenAdPackage=activity.appListCache.get(j).getPackageName();
                break;
            }
        }
        // The Facebook interstitial is requested only when no FULL items are held, for example
        // when the catalogue had no FULL group.
        if (activity.pendingItems.size() <= 0) {
            activity.loadFacebookInterstitial();
        }

    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadApps(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showApps(result);
    }
}
