/*
 * Shared helpers: the default SharedPreferences that the panels and dialogs store their picks in,
 * and a config-changed broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppUtils {
    public static final String ACTION_CONFIG_CHANGED = "com.welrovan.os14.launcher.ACTION_CONFIG_CHANGED";

    private AppUtils() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Tells the launcher's parts that the icon config has changed. */
    public static void notifyConfigChanged(Context context) {
        // setPackage limits delivery to receivers in this app's own package, so other apps do not
        // get the broadcast.
        context.sendBroadcast(new Intent(ACTION_CONFIG_CHANGED).setPackage(context.getPackageName()));
    }
}
