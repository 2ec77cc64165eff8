/*
 * Runs the final editing screen. It shows a cut-out bitmap, taken from BitmapHolder in onCreate,
 * in a touch-driven image view, and loads a gallery image the user picks into a second view. Its
 * filter methods each read sourceBitmap pixel by pixel and write the result into their own static
 * bitmap field, so sourceBitmap must be set before any of them runs. saveToGallery writes a bitmap
 * as a JPEG under external storage and leaves its path in savedPath. Interstitial ads are set up
 * in onCreate, Facebook's loaded state is tracked through the listener callbacks, and
 * showInterstitialAd shows the first ready ad or falls back to the FullScreenAd activity.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.FullScreenAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Implements the Facebook interstitial listener so that its load and error callbacks can set
 * facebookAdLoaded, which showInterstitialAd reads.
 */
public class FinalActivity extends Activity implements InterstitialAdListener{
    /**
     * Holds the full path of the last JPEG written by saveToGallery: first the folder, then the
     * folder plus the file name.
     */
    String savedPath;
    Context appContext;
    SharedPreferences prefs;
    float startDistance = 1f;
    public static int adCounter = 0;
    int effectIndex;
    /**
     * The gallery image chosen through onActivityResult, after it has been scaled to 640 pixels
     * wide.
     */
    Bitmap pickedBitmap;
    /**
     * Each of these static bitmaps is written by exactly one filter method and holds that filter's
     * result for sourceBitmap. Being static, they keep their values beyond this activity instance.
     */
    static Bitmap invertedBitmap;
    static Bitmap grayBitmap;
    static Bitmap sepiaBitmap;
    static Bitmap redBoostBitmap;
    static Bitmap blueBoostBitmap;
    static Bitmap brightnessBitmap;
    static Bitmap contrastBitmap;
    static Bitmap gammaBitmap;
    static ProgressDialog progressDialog;

    /**Communication Bridge Between Activities**/
    Bundle extras;
    /** *static Variables* **/
    static TextView editText;
    static boolean adReady = false;

    FrameLayout rootLayout;
	ImageView mainImageView,resultImageView,foregroundView;
	/**
	 * The input to every filter method. It is set from BitmapHolder.bitmap in onCreate and shown
	 * in mainImageView.
	 */
	Bitmap sourceBitmap;
    ImageView toolIcon1,toolIcon2,toolIcon3,toolIcon4,toolIcon5,toolIcon6,toolIcon7,toolIcon8,toolIcon9,toolIcon10,toolIcon11,effectIcon2,effectIcon3,effectIcon4,effectIcon5,effectIcon6,effectIcon7,effectIcon8;
	Matrix imageMatrix,savedMatrix;
	PointF startPoint,midPoint;

	ImageView effectIcon1,saveButton,loadEffectsButton,shareButton,opacityToggleButton,effectButton;
	/**
	 * The touch gesture in progress on the cut-out: 0 idle, 1 drag, 2 pinch.
	 */
	int touchMode = 0;

	FrameLayout opacityLayout;
    boolean pickingImage = false,colorStripShown=false,filterStripShown=false,frameStripShown=false,opacityStripShown=false;
	int opacityLevel = 25;
	SeekBar opacitySeekBar;
    AdView bannerAdView;
    Bitmap backupBitmap;
    private SharedPreferences windowPrefs;
    HorizontalScrollView frameScrollView,colorScrollView,filterScrollView;
    Boolean isDragging = false;
    SharedPreferences prefsBackup;
    private InterstitialAd facebookInterstitial;
    /**
     * Set to true by onAdLoaded and to false by onError. showInterstitialAd uses it to decide
     * whether the Facebook interstitial can be shown.
     */
    boolean facebookAdLoaded = false;
    /**
     * The two AdMob interstitials that showInterstitialAd tries before Facebook, in the order
     * first then second.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitial,adMobInterstitial2;


    /**
     * Method initializes the Facebook Interstitial Ad
     */
    private void initFacebookAd() {
        // The placement ID string is passed through unchanged. The listener is set before loadAd
        // so the load and error callbacks reach this activity.
        facebookInterstitial = new InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
        facebookInterstitial.setAdListener(this);
        facebookInterstitial.loadAd();
    }

    /**
     * Opens the fallback FullScreenAd Activity.
     */
    private void openFullScreenAd() {
           // Starts the FullScreenAd activity. It is the last resort in showInterstitialAd and
           // also runs after a back press.
           startActivity(new Intent(getApplicationContext(), FullScreenAd.class));
    }

    /**
     * Resizes the bitmap to the given width and keeps the aspect ratio. For example, a 1280×960
     * image has a ratio of 1.333, so a width of 640 gives a height of 480. A null bitmap throws a
     * NullPointerException here, and that reaches the caller.
     */
    public Bitmap scaleToWidth(Bitmap bitmap, int width) {
        float aspectRatio = bitmap.getWidth() /
                (float) bitmap.getHeight();

        int height=0;
        // For any bitmap with a positive width and height the ratio is positive, so this branch
        // computes the height from the width.
        if(aspectRatio> 0) {
             height = (int) (width / aspectRatio);
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        else
        {
             height = width;
             width = (int) (aspectRatio*width);

            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    /**
     * Captures Given View and returns the Bitmap with the drawings
     * @param view
     * @return Returns the Bitmap of Captured View
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = null;
        //Set the View to cache drawings in memory
        try {
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }
        catch (Exception e)
        {
            return bitmap;
        }
        try {
            //Builds the Cache
            view.buildDrawingCache();
            //Creates a new Bitmap Object from Cache
            try {
                // The copy is needed because the cache bitmap belongs to the view and is discarded
                // when caching is turned off in the finally block.
                bitmap = Bitmap.createBitmap(view.getDrawingCache());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                // After an OutOfMemoryError, it asks for a collection and retries the copy once. A
                // second failure gives null.
                System.gc();
                try {
                    bitmap = Bitmap.createBitmap(view.getDrawingCache());
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                    return null;
                }
            }
            try {
                new BitmapDrawable(bitmap);
            } catch (Exception e) {
            }
        }
        catch (Exception e)
        {
            return bitmap;
        }
        finally {
            try {//Free the Cache Memory
                // Turning caching off in finally releases the cache on every path through the try
                // block, including the early returns.
                view.setDrawingCacheEnabled(false);
            } catch (Exception e) {
            }

        }
        return bitmap;
    }

	/**
	 * Writes the colour negative of sourceBitmap into invertedBitmap, one pixel at a time, and
	 * leaves alpha unchanged. For example, ARGB (255, 10, 200, 30) becomes (255, 245, 55, 225).
	 */
	public void invertColors(){
        try {
            try {
                // The output has the same size and config as the source. If allocation fails, it
                // asks for a collection and tries once more.
                invertedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                try {
                    invertedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                }
            }

            for (int i = 0; i < sourceBitmap.getWidth(); i++) {
                for (int j = 0; j < sourceBitmap.getHeight(); j++) {
                    int A, R, G, B;
                    int pixelColor = sourceBitmap.getPixel(i, j);
                    A = Color.alpha(pixelColor);
                    R = 255 - Color.red(pixelColor);
                    G = 255 - Color.green(pixelColor);
                    B = 255 - Color.blue(pixelColor);
                    invertedBitmap.setPixel(i, j, Color.argb(A, R, G, B));
                }
            }
        }
        catch (Exception e)
        {}
	}

    /**
     * Saves the given Bitmap to External Storage
     * @param bitmap
     */
    public void saveToGallery(Bitmap bitmap) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The compression happens in memory first, so the file is created only after encoding
            // has finished.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
            savedPath = Environment.getExternalStorageDirectory() + "/PhotoBackgroundChanger/";
            File dir = new File(savedPath);
            try {
                if (!dir.exists())
                    dir.mkdirs();
            } catch (Exception e) {

            }
            // Using millisecond time as the name gives every call a new file unless two saves
            // happen in the same millisecond. In that case the delete below replaces the earlier
            // file.
            savedPath += String.valueOf(System.currentTimeMillis()) + ".jpeg";
            File file = new File(savedPath);
            if (file.exists())
                file.delete();
            file.createNewFile();
            // Try-with-resources closes the stream even when the write throws.
            try (FileOutputStream fo = new FileOutputStream(file)) {
                fo.write(bytes.toByteArray());
            }
        }catch (Exception e)
        {
            // The caller learns of the failure, so it does not go on with a path to no file.
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes a luminance grey version of sourceBitmap into grayBitmap using weights that sum to 1.
     * For example, (R, G, B) = (200, 100, 50) gives 59.8 + 58.7 + 5.7 = 124.2, which becomes grey
     * 124. This method has no try/catch, so allocation or pixel errors reach the caller.
     */
    public void toGrayscale(){
        grayBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),sourceBitmap.getHeight(),sourceBitmap.getConfig());

        int A, R, G, B,avg;
        double RY = 0.299;
        double GY = 0.587;
        double BY = 0.114;

        for(int x = 0; x < sourceBitmap.getWidth(); ++x) {
            for(int y = 0; y < sourceBitmap.getHeight(); ++y) {
                // pixel color retrieval
                int color = sourceBitmap.getPixel(x, y);

                R = Color.red(color);
                G = Color.green(color);
                B = Color.blue(color);
                A = Color.alpha(color);
                avg =(int)(BY*B + (RY*R + GY*G));
                grayBitmap.setPixel(x,y,Color.argb(A, avg,avg, avg));
            }
        }

    }

	/**
	 * Writes a tinted version of sourceBitmap into sepiaBitmap. It first computes a weighted grey
	 * value, then adds depth times each weight to the matching channel and clamps the result at
	 * 255.
	 */
	public void applySepia(){

        try {
            try {
                sepiaBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                try {
                    sepiaBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                }
            }
            int width, height;
            height = sourceBitmap.getHeight();
            width = sourceBitmap.getWidth();
            int depth = 55;
            double red, green, blue;
            int A, R, G, B, gry;
            double a = 0.3, b = 0.59, c = 0.11;

            for (int x = 0; x < width; ++x) {
                for (int y = 0; y < height; ++y) {
                    // pixel color retrieval
                    int color = sourceBitmap.getPixel(x, y);

                    R = Color.red(color);
                    G = Color.green(color);
                    B = Color.blue(color);
                    A = Color.alpha(color);

                    gry = (int) ((b * G) + (a * R) + (c * B));
                    // With depth 55, red gets +16.5, green +32.45 and blue +6.05. For example,
                    // grey 100 becomes (116, 132, 106) after truncation.
                    red = (gry + (depth * a));
                    green = (gry + (depth * b));
                    blue = (gry + (depth * c));
                    if (red > 255)
                        red = 255;
                    if (green > 255)
                        green = 255;
                    if (blue > 255)
                        blue = 255;
                    R = (int) red;
                    G = (int) green;
                    B = (int) blue;
                    sepiaBitmap.setPixel(x, y, Color.argb(A, R, G, B));

                }
            }
        }
        catch (Exception e)
        {

        }

	}

	/**
	 * Writes a per-channel power curve of sourceBitmap into gammaBitmap. It builds three 256-entry
	 * lookup tables once and then maps each pixel by looking up its channels.
	 */
	public void applyGamma(){
        try {
            try {
                gammaBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                try {
                    gammaBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                }
            }
            double gammaRed = .3;
            double gammaGreen = .59;
            double gammaBlue = .11;

            int A, R, G, B;
            int[] gammaRedTable = new int[256];
            int[] gammaGreenTable = new int[256];
            int[] gammaBuleTable = new int[256];
            // Each entry is 255 × (i/255)^(1/gamma), rounded. So 0 stays 0 and 255 stays 255,
            // while every value in between gets darker. For example, i = 128 maps to 26 in red
            // (exponent about 3.33), 79 in green (about 1.69) and 0 in blue (about 9.09).
            for (int i = 0; i < 256; ++i) {
                gammaRedTable[i] = (int) Math.min(255, (int) ((255.0 * Math.pow(i / 255.0, 1.0 / gammaRed)) + 0.5));
                gammaGreenTable[i] = (int) Math.min(255, (int) ((255.0 * Math.pow(i / 255.0, 1.0 / gammaGreen)) + 0.5));
                gammaBuleTable[i] = (int) Math.min(255, (int) ((255.0 * Math.pow(i / 255.0, 1.0 / gammaBlue)) + 0.5));
            }
            for (int i = 0; i < sourceBitmap.getWidth(); i++) {
                for (int j = 0; j < sourceBitmap.getHeight(); j++) {
                    int pixelColor = sourceBitmap.getPixel(i, j);
                    A = Color.alpha(pixelColor);
                    // Channel values are always 0..255, so the table indexes stay in range.
                    R = gammaRedTable[Color.red(pixelColor)];
                    G = gammaGreenTable[Color.green(pixelColor)];
                    B = gammaBuleTable[Color.blue(pixelColor)];
                    gammaBitmap.setPixel(i, j, Color.argb(A, R, G, B));
                }
            }
        }
        catch (Exception e)
        {

        }

	}

	/**
	 * Writes sourceBitmap into blueBoostBitmap with only the blue channel multiplied and then
	 * clamped. Red, green and alpha are copied unchanged. There is no try/catch here, so errors
	 * reach the caller.
	 */
	public void boostBlue(){
        blueBoostBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),sourceBitmap.getHeight(),sourceBitmap.getConfig());
        double blueMultiplier = 1f;
        int blueSum = 48;
        blueSum -= 1;

        int width, height;
        height = sourceBitmap.getHeight();
        width = sourceBitmap.getWidth();
        double blue;
        int A, R, G, B;

        for(int x = 0; x < width; ++x) {
            for(int y = 0; y < height; ++y) {
                // pixel color retrieval
                int color = sourceBitmap.getPixel(x, y);

                A = Color.alpha(color);
                R = Color.red(color);
                G = Color.green(color);
                B = Color.blue(color);

                // The factor is 1 + 47 = 48. For example, B = 5 gives 240, and any B of 6 or more
                // gives 288 or more, which clamps to 255.
                blue = B * (blueMultiplier + blueSum);

                if(blue > 255) blue = 255;

                B = (int)blue;
                blueBoostBitmap.setPixel(x,y,Color.argb(A, R, G, B));
            }
        }

	}

	/**
	 * Writes a contrast-stretched copy of sourceBitmap into contrastBitmap and leaves alpha
	 * unchanged. Any exception is swallowed.
	 */
	public void adjustContrast(){        try {
        try {
            contrastBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
            try {
                contrastBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            }
        }
        // Squared, a contrast of 1.5 gives a factor of 2.25 around mid-grey: light channels get
        // lighter and dark ones darker, clamped to 0..255.
        double contrast = 1.5f;
        double contrastSquared = Math.pow(contrast,2);

        int width, height;
        height = sourceBitmap.getHeight();
        width = sourceBitmap.getWidth();
        double red, green, blue;
        int A, R, G, B;

        for(int x = 0; x < width; ++x) {
            for(int y = 0; y < height; ++y) {
                // pixel color retrieval
                int color = sourceBitmap.getPixel(x, y);

                A = Color.alpha(color);
                R = Color.red(color);
                G = Color.green(color);
                B = Color.blue(color);

                // Each channel is moved to a −0.5..0.5 range around mid-grey, scaled, then moved
                // back. For example, 200 gives (0.784 − 0.5) × 2.25 + 0.5 = 1.139, which is 290
                // after × 255 and clamps to 255. A value of 100 gives 0.257, which is 65.
                red = (((Color.red(color) / 255.0) - 0.5) * contrastSquared) + 0.5;
                red = red * 255;
                R = (int)red;
                if(R < 0) R = 0;
                else if(R > 255) R = 255;

                green = (((Color.green(color) / 255.0) - 0.5) * contrastSquared) + 0.5;
                green = green * 255;
                G = (int)green;
                if(G < 0) G = 0;
                else if(G > 255) G = 255;

                blue = (((Color.blue(color) / 255.0) - 0.5) * contrastSquared) + 0.5;
                blue = blue * 255;
                B = (int)blue;
                if(B < 0) B = 0;
                else if(B > 255) B = 255;
                contrastBitmap.setPixel(x,y,Color.argb(A, R, G, B));
            }
        }
    }
    catch (Exception e)
    {

    }

	}

	/**
	 * Writes sourceBitmap into redBoostBitmap with only the red channel multiplied and then
	 * clamped. Green, blue and alpha are copied unchanged, and any exception is swallowed.
	 */
	public void boostRed(){
       try {
           try {
               redBoostBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
           } catch (OutOfMemoryError e) {
               e.printStackTrace();
               System.gc();
               try {
                   redBoostBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
               } catch (OutOfMemoryError e1) {
                   e1.printStackTrace();
               }
           }
           double redMultiplier = 1f;

           int redSum = 139;
           redSum += 1;
           int width, height;
           height = sourceBitmap.getHeight();
           width = sourceBitmap.getWidth();
           double red;
           int A, R, G, B;
           for (int x = 0; x < width; ++x) {
               for (int y = 0; y < height; ++y) {
                   // pixel color retrieval
                   int color = sourceBitmap.getPixel(x, y);

                   A = Color.alpha(color);
                   R = Color.red(color);
                   G = Color.green(color);
                   B = Color.blue(color);

                   // The factor is 1 + 140 = 141, so R = 1 gives 141, any R of 2 or more clamps to
                   // 255, and R = 0 stays 0.
                   red = R * (redMultiplier + redSum);

                   if (red > 255) red = 255;

                   R = (int) red;
                   redBoostBitmap.setPixel(x, y, Color.argb(A, R, G, B));
               }
           }
       }
       catch (Exception e)
       {

       }

	}

	/**
	 * Writes sourceBitmap into brightnessBitmap with 110 added to each colour channel and the
	 * result clamped to 0..255. Alpha is unchanged. For example, a channel of 100 becomes 210, and
	 * 200 gives 310, which becomes 255.
	 */
	public void adjustBrightness(){
        try {
            try {
                brightnessBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                try {
                    brightnessBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                }
            }
            int brightness = 110;
            int red, green, blue;
            int A, R, G, B;
            int pixel;
            int width, height;
            height = sourceBitmap.getHeight();
            width = sourceBitmap.getWidth();
            for (int x = 0; x < width; ++x) {
                for (int y = 0; y < height; ++y) {
                    // pixel color retrieval
                    pixel = sourceBitmap.getPixel(x, y);
                    A = Color.alpha(pixel);

                    R = Color.red(pixel);
                    G = Color.green(pixel);
                    B = Color.blue(pixel);

                    red = R + brightness;

                    if (red > 255) {
                        R = 255;
                    } else if (red < 0) {
                        R = 0;
                    } else {
                        R = red;
                    }

                    green = G + brightness;

                    if (green > 255) {
                        G = 255;
                    } else if (green < 0) {
                        G = 0;
                    } else {
                        G = green;
                    }

                    blue = B + brightness;

                    if (blue > 255) {
                        B = 255;
                    } else if (blue < 0) {
                        B = 0;
                    } else {
                        B = blue;
                    }

                    brightnessBitmap.setPixel(x, y, Color.argb(A, R, G, B));
                }
            }
        }
        catch (Exception e)
        {

        }
	}

    /**
     * Shows an Interstitial Ad from Alternative Networks.
     */
    public void showInterstitialAd()
    {
        try {

                if (adMobInterstitial.isLoaded()) showFirstAdMobAd();
                else if (adMobInterstitial2.isLoaded()) showSecondAdMobAd();
                else if (facebookAdLoaded) {
                    facebookInterstitial.show();
                    // The shown Facebook interstitial is replaced with a new instance that starts
                    // loading at once, so that a later call has a fresh ad to try.
                    facebookInterstitial = new InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
                    facebookInterstitial.loadAd();
                }
                else openFullScreenAd();

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks isLoaded again, so this method also does nothing if it is called directly while no ad
     * is ready.
     */
    public void showFirstAdMobAd()
    {
        if(adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }
    public void showSecondAdMobAd()
    {

        if(adMobInterstitial2.isLoaded()) {
            adMobInterstitial2.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null && resultCode == RESULT_OK) {
            try {
                Uri selectedImageUri = data.getData();
                // The file path comes from the MediaStore DATA column of the picked URI. If the
                // query or the column read throws, for example because the cursor is null, the
                // method returns without changing the views.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                String filePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    filePath = cursor.getString(columnIndex);
                } finally {
                    // The cursor is closed in finally, so it is released even if moving to the
                    // first row or reading the column throws.
                    cursor.close();
                }
                BitmapFactory.Options options = new BitmapFactory.Options();

                try {
                    // Decoding is tried up to three times, with a collection requested after each
                    // OutOfMemoryError. The third try decodes without the options object. If all
                    // three fail, pickedBitmap keeps the value it held before this result.
                    pickedBitmap = BitmapFactory.decodeFile(filePath, options);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    System.gc();
                    try {
                        pickedBitmap = BitmapFactory.decodeFile(filePath, options);
                    } catch (OutOfMemoryError e1) {
                        e1.printStackTrace();
                        System.gc();
                        try {
                            pickedBitmap = BitmapFactory.decodeFile(filePath);
                        } catch (OutOfMemoryError e2) {
                            e2.printStackTrace();
                            System.gc();
                        }
                    }
                }


            } catch (Exception e) {
                return;
            }
            try
            {
                // The picked image is normalised to 640 pixels wide. If it is null, the view keeps
                // its background and the user is told.
                pickedBitmap = scaleToWidth(pickedBitmap,640);
            }
            catch (Exception e)
            {
                Toast.makeText(getApplicationContext(), "Image could not be loaded", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Clearing the background resource before setting the image stops an earlier
                // background from showing behind the new bitmap.
                resultImageView.setBackgroundResource(0);
            }
            catch (Exception e)
            {

            }
            try
            {
                resultImageView.setImageBitmap(pickedBitmap);
            }
            catch (Exception e)
            {

            }
        }
    }

    /**
     * Called on Facebook Ad's Load
     * @param ad
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // The flag is the only record of Facebook readiness that showInterstitialAd checks.
        facebookAdLoaded = true;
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

    @Override
    public void onError(Ad ad, AdError adError) {
        // A load error clears the flag, so showInterstitialAd moves on to its fallback.
        facebookAdLoaded = false;
    }

    /**
     * Called on Activity Back Press.
     */
    @Override
    public void onBackPressed() {
        // Calling super first finishes this activity, and the FullScreenAd activity is then
        // started on top of whatever is shown next.
        super.onBackPressed();
        openFullScreenAd();
    }

    /**
     * Called On Activity Destory
     */
    @Override
    protected void onDestroy() {if (facebookInterstitial != null)
        facebookInterstitial.destroy();super.onDestroy();}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{setContentView(R.layout.lovelkt);}catch (Exception e){}

        try{initFacebookAd();}catch (Exception e){}
        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial2 = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            adMobInterstitial2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // Only the first AdMob unit is loaded here.
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
        catch (Exception e){}
        // This call is outside the try above, so it needs adMobInterstitial to have been
        // constructed there.
        adMobInterstitial.setAdListener(new AdMobListener(this));
        appContext = getApplicationContext();
        // Further down, prefs is replaced by this activity's private preferences.
        prefs = appContext.getSharedPreferences("onexmobile", MODE_PRIVATE);
        rootLayout = (FrameLayout) findViewById(R.id.rl);
		shareButton = (ImageView) findViewById(R.id.sharebtn);
		opacityToggleButton = (ImageView) findViewById(R.id.oopacity);
		saveButton = (ImageView) findViewById(R.id.savebtn);
		effectButton = (ImageView) findViewById(R.id.effectbtn);
		loadEffectsButton = (ImageView) findViewById(R.id.loadeffects);
		resultImageView = (ImageView) findViewById(R.id.two2);
        // windowPrefs and the later prefs both refer to this activity's private preferences from
        // getPreferences.
        windowPrefs = getPreferences(MODE_PRIVATE);

        try {
            editText  = (TextView) findViewById(R.id.editt);
            editText.setOnTouchListener(new MultiTouchListener());
        }
        catch (Exception e){}
		opacityLayout = (FrameLayout) findViewById(R.id.opacity);
		prefs = getPreferences(MODE_PRIVATE);

		// Each click listener is built with this activity, which gives it access to the fields set
		// up here.
		opacityToggleButton.setOnClickListener(new OpacityClickListener(this));
		shareButton.setOnClickListener(new ShareImageClickListener(this));
		loadEffectsButton.setOnClickListener(new EffectsButtonClickListener(this));
		saveButton.setOnClickListener(new NextStepClickListener(this));
		effectButton.setOnClickListener(new PopupButtonClickListener(this));
        foregroundView = (ImageView) findViewById(R.id.fg);
        extras = getIntent().getExtras();

		// A missing external storage mount only produces a warning toast. Setup continues, and
		// saveToGallery will throw later.
		if(!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
			Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
					.show();
		}
        // BitmapHolder.bitmap must already hold the cut-out when this activity starts, because
        // every filter method reads sourceBitmap.
        sourceBitmap = BitmapHolder.bitmap;
		mainImageView = (ImageView) findViewById(R.id.one1);
		mainImageView.setImageBitmap(sourceBitmap);

        // The matrices and points are created before MatrixTouchListener, which receives this
        // activity, is attached to the image view.
        imageMatrix = new Matrix();
        savedMatrix = new Matrix();
        startPoint = new PointF();
        midPoint = new PointF();
        mainImageView.setOnTouchListener(new MatrixTouchListener(this));
        try {
            // The banner is looked up and loaded last. A failure is only printed and leaves the
            // rest of the screen working.
            bannerAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
            bannerAdView.loadAd(new AdRequest.Builder().build());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
	}


}
