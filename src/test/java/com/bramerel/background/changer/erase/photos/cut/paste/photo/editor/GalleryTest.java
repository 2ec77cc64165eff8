/*
 * Tests the saved-pictures gallery and the single-picture viewer against three real PNGs written
 * into the external PhotoBackgroundChanger folder before each test. Each file is a solid colour,
 * so a cell or view shows the right picture when one of its pixels matches the colour recorded for
 * its path. colorOf does that lookup, which keeps the checks independent of the order the gallery
 * lists files in. Home opens the gallery, the gallery opens ViewImage behind the in-house ad, and
 * ViewImage's delete returns to a freshly built gallery.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.SubMenu;
import android.widget.GridView;
import android.widget.ImageView;

import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.FullScreenAd;
import com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * One colour per test picture; written holds the matching absolute paths by index.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private File folder;
    private String[] written;

    @Before
    public void setUp() throws Exception {
        FeedServer.start();
        MainActivity.activityVisible = false;
        // The gallery reads external storage, so storage is marked mounted before the files are
        // written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        folder = new File(Environment.getExternalStorageDirectory(), "PhotoBackgroundChanger");
        folder.mkdirs();
        written = new String[COLORS.length];
        // Writes pic0.png red, pic1.png green and pic2.png blue, each 40x30, and records where
        // each one went.
        for (int i = 0; i < COLORS.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            File file = new File(folder, "pic" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            written[i] = file.getAbsolutePath();
        }
    }

    /** Home `view` opens the grid of saved pictures; a tap opens ViewImage, then the in-house ad; menu links. */
    @Test
    public void galleryShowsSavedPicturesAndOpensThem() throws Exception {
        // Registers one handler for plain-text ACTION_SEND so the share submenu has an entry to
        // pick.
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.mail";
        target.activityInfo.name = "com.example.mail.Send";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
        ViewActivity gallery = openGallery();
        GridView grid = (GridView) gallery.findViewById(R.id.gridview);
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.image);
            assertEquals(colorOf(gallery.imagePaths[i]), ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(5, 5));
        }

        // Tapping cell 1 starts two activities: the first one taken is the ad, the second is
        // ViewImage with the tapped position and the full path list.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals(FullScreenAd.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ViewImage.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));
        assertArrayEquals(gallery.imagePaths, open.getStringArrayExtra("filepath"));

        Menu menu = ((Toolbar) gallery.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
        // The share item fills its submenu with targets; picking the first, the registered mail
        // handler, starts a text share whose body ends with this app's store link.
        menu.performIdentifierAction(R.id.menu_share, 0);
        SubMenu shareTargets = menu.findItem(R.id.menu_share).getSubMenu();
        shareTargets.performIdentifierAction(shareTargets.getItem(0).getItemId(), 0);
        Intent share = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + gallery.getPackageName()));

        // Each menu item is paired by index with the link its started activity must carry.
        int[] items = {R.id.menu_more, R.id.menu_like, R.id.aboutus, R.id.likeus};
        String[] links = {"market://search?q=pub:Sample+Studio", "market://details?id=" + gallery.getPackageName(),
                "http://www.samplestudio.example", "https://www.facebook.com/SampleStudio"};
        for (int i = 0; i < items.length; i++) {
            menu.performIdentifierAction(items[i], 0);
            assertEquals(Uri.parse(links[i]), shadowOf(gallery).getNextStartedActivity().getData());
        }
    }

    /** ViewImage shows the tapped picture; share saves a copy and shares it, set makes it the wallpaper, delete removes it. */
    @Test
    public void viewImageSharesSetsAndDeletes() throws Exception {
        ViewActivity gallery = openGallery();
        GridView grid = (GridView) gallery.findViewById(R.id.gridview);
        // Cell 2 is tapped and the ad intent is skipped, so the next intent is ViewImage.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        shadowOf(gallery).getNextStartedActivity();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        ViewImage view = Robolectric.buildActivity(ViewImage.class, open).setup().get();
        String path = open.getStringArrayExtra("filepath")[2];
        int color = colorOf(path);
        ImageView full = (ImageView) view.findViewById(R.id.full_image_view);
        assertEquals(color, ((BitmapDrawable) full.getDrawable()).getBitmap().getPixel(5, 5));

        view.findViewById(R.id.sharebutton).performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The shared stream is a file copy saved next to the originals.
        File copy = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(folder, copy.getParentFile());
        int copied = BitmapFactory.decodeFile(copy.getPath()).getPixel(5, 5);
        // The copy is compared by summed channel difference below 40 rather than exactly; a pure
        // red read back as (250, 3, 0) sums to 8 and passes.
        assertTrue(Math.abs(Color.red(copied) - Color.red(color)) + Math.abs(Color.green(copied) - Color.green(color))
                + Math.abs(Color.blue(copied) - Color.blue(color)) < 40);

        view.findViewById(R.id.setbutton).performClick();
        // Robolectric's wallpaper shadow keeps the bitmap set for the system flag, so its pixel
        // must match the picture's colour.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(view)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(color, wallpaper.getPixel(5, 5));

        view.findViewById(R.id.deletebutton).performClick();
        assertFalse(new File(path).exists());
        assertTrue(view.isFinishing());
        Intent back = shadowOf(view).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), back.getComponent().getClassName());
        // The gallery is rebuilt from the intent that delete started. The deleted path is gone,
        // yet the count is 3: the two remaining originals plus the share copy written into the
        // same folder.
        ViewActivity fresh = Robolectric.buildActivity(ViewActivity.class, back).setup().get();
        assertFalse(Arrays.asList(fresh.imagePaths).contains(path));
        assertEquals(3, ((GridView) fresh.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    /**
     * Clicking view starts the ad and the gallery; the first intent taken is discarded and the
     * second must be ViewActivity.
     */
    private ViewActivity openGallery() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.view).performClick();
        shadowOf(home).getNextStartedActivity();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
    }

    /** The colour the test wrote into the file at {@code path}. */
    private int colorOf(String path) {
        // A path that was not written gives index -1, so this throws instead of returning a
        // colour.
        return COLORS[Arrays.asList(written).indexOf(path)];
    }
}
