/*
 * Writers for icon drawing settings, each a static write to the default preferences.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** Icon drawing settings. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The shape ("squircle", ...) that the launcher cuts app icons to. */
    public static void setIconShape(Context context, String shape) {
        // apply() writes in the background, while later reads of these preferences already see the
        // new shape.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_icon_shape", shape).apply();
    }
}
