/*
 * Writes the seconds string under "load_time" in the same "ad_stats" file that AdStats uses.
 * AdStats.context must already be set by an AdManager or AdsLoader constructor.
 */
package unnamed;

import android.content.Context;

/** Keeps how long the last ad request took to fill, in whole seconds ("-1" when none was filled). */
public final class AdTracker {
    public static void reportLoadTime(String seconds) {
        AdStats.context.getSharedPreferences("ad_stats", Context.MODE_PRIVATE).edit().putString("load_time", seconds).apply();
    }
}
