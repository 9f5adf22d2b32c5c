/*
 * Redraws the view and clears pending; setting pending before scheduling is left to callers.
 */
package unnamed;

import android.view.View;

/** A redraw of a view asked for once, however many times it is asked before it runs. */
public class PendingRefresh {
    public final View view;
    public boolean pending;

    public PendingRefresh(View view) {
        this.view = view;
    }

    public void refresh() {
        pending = false;
        view.invalidate();
    }
}
