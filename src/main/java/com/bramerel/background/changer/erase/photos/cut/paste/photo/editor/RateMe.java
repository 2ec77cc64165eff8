/*
 * Rating prompt: choosing four or more stars reveals a second layout, hides the close button and
 * opens RateMeDialog over this screen. Device name, app version, app label and the chosen rating
 * are written into public static fields, where they stay after this activity is gone. The activity
 * finishes itself whenever it is paused, so leaving it in any way closes it.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateMe extends AppCompatActivity {
    public static String appLabel;
    public static String appName;
    /**
     * Latest value from the rating bar. It is reset to 0 only on Back.
     */
    public static float ratingValue;
    ImageView cleanButton;
    ImageView closeButton;
    public static String deviceModel;
    public static String deviceName;
    TextView headingText;
    public static String manufacturer;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    RatingBar ratingBar;
    LinearLayout rateLayout3;
    LinearLayout rateLayout4;
    public static int sdkVersion;
    public static String versionName = "";
    /**
     * Stays -1, with versionName empty, until loadVersionInfo succeeds.
     */
    public static int versionCode = -1;

    /**
     * Also stores manufacturer and model in the static fields. startsWith is case-sensitive:
     * "acme" with "X1" gives "Acme X1", and "acme" with "acme X1" gives capitalizeWords("acme
     * X1"), which is "Acme X1".
     */
    public static String getDeviceName() {
        manufacturer = Build.MANUFACTURER;
        deviceModel = Build.MODEL;
        if (deviceModel.startsWith(manufacturer)) {
            return capitalizeWords(deviceModel);
        }
        return capitalizeWords(manufacturer) + " " + deviceModel;
    }

    /**
     * Uppercases the first letter after each whitespace run and leaves other characters unchanged.
     * A non-letter does not clear the flag, so "hello wOrld 2x" becomes "Hello WOrld 2X". Null or
     * empty input is returned as is.
     */
    private static String capitalizeWords(String s) {
        if (!TextUtils.isEmpty(s)) {
            char[] arr = s.toCharArray();
            boolean capNext = true;
            StringBuilder phrase = new StringBuilder();
            for (char c : arr) {
                if (capNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c));
                    capNext = false;
                } else {
                    if (Character.isWhitespace(c)) {
                        capNext = true;
                    }
                    phrase.append(c);
                }
            }
            return phrase.toString();
        }
        return s;
    }

    /**
     * If the lookup fails, the previous static values stay.
     */
    private void loadVersionInfo() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared because the field is static and would otherwise carry into the next opening of
        // this screen.
        ratingValue = 0.0f;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rateme);
        this.ratingBar = (RatingBar) findViewById(R.id.ratingBar2);
        this.closeButton = (ImageView) findViewById(R.id.closeUninstall_uninstalled);
        this.cleanButton = (ImageView) findViewById(R.id.clean_now_uninstalled);
        this.rateLayout3 = (LinearLayout) findViewById(R.id.rate3);
        this.rateLayout4 = (LinearLayout) findViewById(R.id.rate4);
        this.headingText = (TextView) findViewById(R.id.text_heading);
        sdkVersion = Build.VERSION.SDK_INT;
        // Mode 0 is MODE_PRIVATE.
        this.prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        deviceName = getDeviceName();
        loadVersionInfo();
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    RateMe.this.finish();
                } catch (Exception e) {
                }
            }
        });
        PackageManager packageManager = getApplicationContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Falls back to "(unknown)" if the app's own package lookup fails.
        appLabel = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "(unknown)");
        this.cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateMe.this.finish();
            }
        });
        this.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                RateMe.ratingValue = rating;
                // Only ratings of 4 and above act. Lower ratings are stored but change nothing on
                // screen.
                if (rating >= 4.0f) {
                    RateMe.this.rateLayout4.setVisibility(View.VISIBLE);
                    RateMe.this.rateLayout3.setVisibility(View.GONE);
                    RateMe.this.closeButton.setVisibility(View.GONE);
                    RateMe.this.headingText.setText(RateMe.this.getString(R.string.happiness_bg));
                    try {
                        // The class is loaded by name, so if it is missing the empty catch
                        // swallows the error and no dialog appears.
                        RateMe.this.startActivity(new Intent(RateMe.this, Class.forName("com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.RateMeDialog")));
                        // API 21 and above use the fades from the animator folder; older versions
                        // use the ones from the anim folder.
                        if (Build.VERSION.SDK_INT >= 21) {
                            RateMe.this.overridePendingTransition(R.animator.fade_in, R.animator.fade_out);
                        } else {
                            RateMe.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    } catch (ClassNotFoundException e) {
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
