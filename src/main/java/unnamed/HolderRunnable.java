/*
 * A Runnable whose kind selects its action. Only kind 6 does anything: it finishes the
 * ThemeApplyActivity held as the holder's target.
 */
package unnamed;

import com.welrovan.theme.store.ThemeApplyActivity;

/** A task a MultiHolder runs on the UI thread; kind 6 closes the theme apply screen it holds. */
public class HolderRunnable implements Runnable {
    public final int kind;
    public final MultiHolder holder;

    public HolderRunnable(int kind, MultiHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException if target is not a ThemeApplyActivity; any other kind
        // does nothing.
        if (kind == 6) ((ThemeApplyActivity) holder.target).finish();
    }
}
