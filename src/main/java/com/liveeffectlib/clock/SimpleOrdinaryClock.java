/*
 * Holds a clock face's pair and quad colour arrays and its mode flag; refresh invalidates the view
 * given at construction, so changes to the fields show on its next draw.
 */
package com.liveeffectlib.clock;

import android.view.View;

/** The clock face being shown, in its pair and quad colours; refresh redraws it. */
public class SimpleOrdinaryClock {
    /**
     * Fixed at two slots and final, so callers write into the array rather than replace it.
     */
    public final int[] pairColors = new int[2];
    public final int[] quadColors = new int[4];
    /** Whether the face shows its four colours rather than its two. */
    public boolean quad;
    private final View view;

    public SimpleOrdinaryClock(View view) {
        this.view = view;
    }

    public void refresh() {
        view.invalidate();
    }
}
