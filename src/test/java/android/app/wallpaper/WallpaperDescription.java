/*
 * Fills a gap of the host, not of the app: Robolectric 4.18.1's WallpaperManager shadow names this
 * class of a later SDK, which android-all 15 lacks, so WallpaperManager would not load without it.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
