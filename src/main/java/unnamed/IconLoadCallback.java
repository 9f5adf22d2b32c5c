/*
 * A two-outcome callback. IconPackApplyTask.applyIcons calls onLoaded through a main-thread
 * Handler.
 */
package unnamed;

/** Told how applying an icon pack's icons went: null error when the pack lists no icons. */
public interface IconLoadCallback {
    void onLoaded();

    void onError(Exception error);
}
