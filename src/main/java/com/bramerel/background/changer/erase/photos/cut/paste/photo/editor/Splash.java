/*
 * On each launch reads the stored count under "posi" in the default shared preferences, adds one,
 * saves it and keeps it in launchCount; sessionCounter instead counts creations within the running
 * process, starting from zero.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Launcher screen without a layout: counts the launch in the "posi" preference, then opens
 * HomeActivity and closes itself.
 */
public class Splash extends Activity {
    static int launchCount;
    static int sessionCounter;
    /**
     * Both flags start true and are not changed here.
     */
    static boolean showAds = true;
    static boolean showHint = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        launchCount = prefs.getInt("posi", 0) + 1;
        // commit writes synchronously, so the new count is stored before HomeActivity starts.
        prefs.edit().putInt("posi", launchCount).commit();
        sessionCounter++;
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
