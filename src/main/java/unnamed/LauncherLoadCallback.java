/*
 * Single-method hook with no arguments, called when loading finishes.
 */
package unnamed;

/** Told when the launcher's default layout has been put on the workspace. */
public interface LauncherLoadCallback {
    void onLoaded();
}
