package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager declares methods with this class of Android 16,
 * which the SDK 35 sandbox lacks, so WallpaperManager can't load in tests without it. The shadow
 * calls nothing of it while the app only sets a bitmap.
 */
public final class WallpaperDescription {
}
