/*
 * One callback that applies a wallpaper chosen elsewhere.
 */
package unnamed;

/** Asked to apply the chosen wallpaper. */
public interface WallpaperCallback {
    void applyWallpaper();
}
