/*
 * Collects static helpers: a dp-to-pixel conversion, fitting a bitmap into a target size, a
 * network check and an installed-package check. Two instance methods supply a fixed category list
 * and sort items by priority. The list adapters call isPackageInstalled to choose between
 * launching an app and opening its market page.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class AppUtils {
    public static String suggestionsUrl = "https://app-catalog.example/";

    /**
     * Density comes from the system resources, not from the context, and the float product is
     * truncated, so 3 dp at density 1.5 gives 4 px.
     */
    public static int dpToPx(Context context, int dp) {
        context.getResources();
        return (int) (((float) dp) * Resources.getSystem().getDisplayMetrics().density);
    }

    // Fits the bitmap into the target size while keeping its aspect ratio
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        float targetWidth = (float) maxWidth;
        float targetHeight = (float) maxHeight;
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Log.i("scale_test", targetWidth + "  " + targetHeight + "  and  " + width + "  " + height);
        float widthRatio = width / height;
        float heightRatio = height / width;
        // A too-wide bitmap is fitted to the width, then shrunk further to the height if needed. A
        // 2000x1000 bitmap in a 1000x1000 box gives scaledHeight 500, so the result is 1000x500.
        if (width > targetWidth) {
            float scaledHeight = targetWidth * heightRatio;
            Log.i("scale_test", "if (wd > wr) " + targetWidth + "  " + scaledHeight);
            if (scaledHeight > targetHeight) {
                targetWidth = targetHeight * widthRatio;
                Log.i("scale_test", "  if (he > hr) " + targetWidth + "  " + targetHeight);
            } else {
                targetHeight = targetWidth * heightRatio;
                Log.i("scale_test", " in else " + targetWidth + "  " + targetHeight);
            }
        } else if (height > targetHeight) {
            // A too-tall bitmap is fitted by height first, and falls back to the width limit if
            // the scaled width is still too large.
            float scaledWidth = targetHeight * widthRatio;
            Log.i("scale_test", "  if (he > hr) " + scaledWidth + "  " + targetHeight);
            if (scaledWidth > targetWidth) {
                targetHeight = targetWidth * heightRatio;
            } else {
                Log.i("scale_test", " in else " + scaledWidth + "  " + targetHeight);
                targetWidth = scaledWidth;
            }
        } else if (widthRatio > 0.75f) {
            // A bitmap inside the box with a width/height ratio above 0.75 is scaled up to the
            // nearer edge. For 400x300 in 1000x1000 the height check gives 750, so the result is
            // 1000x750.
            if (targetWidth * heightRatio > targetHeight) {
                targetWidth = targetHeight * widthRatio;
            } else {
                targetHeight = targetWidth * heightRatio;
            }
            Log.i("scale_test", " if (rat1 > .75f) ");
        } else if (heightRatio > 1.5f) {
            // A narrow bitmap, with height more than 1.5 times its width, takes the full target
            // height.
            targetWidth = targetHeight * widthRatio;
            Log.i("scale_test", " if (rat2 > 1.5f) ");
        } else {
            // A ratio between these takes the full target width, and the height follows from it.
            targetHeight = targetWidth * heightRatio;
            Log.i("scale_test", " in else ");
        }
        // Sizes are truncated to int, and filter false means the scaling does no bilinear
        // filtering.
        return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, false);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Returns true on the first network in the CONNECTED state; a missing
            // ConnectivityManager or network list gives false.
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // Only whether the lookup throws matters, since the returned info is discarded.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public ArrayList getCategories() {
        ArrayList categories = new ArrayList();
        // Fixed order, from HOME at index 0 to GAMES at index 7.
        categories.add(0, "HOME");
        categories.add(1, "TOP APPS");
        categories.add(2, "NEW APPS");
        categories.add(3, "ENTERTAINMENT");
        categories.add(4, "TOOLS");
        categories.add(5, "PHOTOGRAPHY");
        categories.add(6, "COMMUNICATION");
        categories.add(7, "GAMES");
        return categories;
    }

    public ArrayList sortCategories(ArrayList items) {
        // Sorts the given list in place in ascending priority and returns the same list. Every
        // element must be an AppItem2 with a non-null priority.
        Collections.sort(items, new PriorityComparator(this));
        return items;
    }
}
