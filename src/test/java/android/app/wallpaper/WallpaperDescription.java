package android.app.wallpaper;

/** Stands in for the SDK 36 class that Robolectric's WallpaperManager shadow names; SDK 35 has none, so the shadow could not load. */
public final class WallpaperDescription {
}
