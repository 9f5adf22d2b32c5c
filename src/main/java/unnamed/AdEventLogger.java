/*
 * Writes each event string to logcat at info level under the tag "AdEvent".
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/** Logs the ad manager's events. */
public final class AdEventLogger {
    public static Context appContext;

    public static void logEvent(Context context, String event) {
        Log.i("AdEvent", event);
    }
}
