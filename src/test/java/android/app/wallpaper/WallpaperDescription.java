package android.app.wallpaper;

/**
 * Stand-in for the API 36 class that Robolectric's ShadowWallpaperManager names in its method
 * signatures; the SDK 35 android-all jar lacks it, so WallpaperManager could not load. Never used.
 */
public final class WallpaperDescription {
}
