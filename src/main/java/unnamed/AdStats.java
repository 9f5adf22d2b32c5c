/*
 * Keeps per-day counters in the "ad_stats" preferences. Each logEvent raises one named counter by
 * one, and the first event on a new day clears every stored key before writing the day.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Counts the ad events of each day ("daily_req_ad_filled", ...), in the "ad_stats" preferences. */
public final class AdStats {
    public static Context context;

    public static void logEvent(Context context, String event) {
        SharedPreferences prefs = context.getSharedPreferences("ad_stats", Context.MODE_PRIVATE);
        // Locale.US keeps the digits the same on every device, so the stored day string compares
        // equal whatever the device locale.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        SharedPreferences.Editor editor = prefs.edit();
        // A missing or different stored day triggers the clear; the new day is written in the same
        // editor as the count.
        if (!today.equals(prefs.getString("day", null))) {
            editor.clear().putString("day", today);
        }
        editor.putInt(event, prefs.getInt(event, 0) + 1).apply();
    }
}
