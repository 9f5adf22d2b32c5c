/*
 * A shared instance carries a one-shot tag. tag(...) on shared stores it, the next static print
 * uses it once, and later prints fall back to TAG.
 */
package unnamed;

import android.util.Log;

/** The app's debug log: tag(...) names the tag of the next line that print() writes. */
public final class DebugLog {
    public static final DebugLog shared = new DebugLog();
    public static String TAG = "Launcher";
    private String nextTag;

    public DebugLog tag(String tag) {
        nextTag = tag;
        return this;
    }

    /**
     * For example, shared.tag("X") then print() logs an empty line under X; the following print()
     * logs under TAG, which is "Launcher" unless reassigned. Tags set on other instances are never
     * read.
     */
    public static void print() {
        Log.d(shared.nextTag != null ? shared.nextTag : TAG, "");
        shared.nextTag = null;
    }
}
