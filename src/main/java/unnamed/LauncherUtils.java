/*
 * Reads the current configuration's width to choose a layout; keeps no state.
 */
package unnamed;

import android.content.Context;

/** Launcher-wide helpers. */
public final class LauncherUtils {
    /** The number of pages of colour options to show: two when the device is wide enough, else one. */
    public static int getPageCount(Context context) {
        // A 411 dp wide screen gives 1; an 800 dp one gives 2.
        return context.getResources().getConfiguration().screenWidthDp >= 600 ? 2 : 1;
    }
}
