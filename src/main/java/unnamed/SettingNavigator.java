/*
 * Static helper that starts the system Settings screen from an activity; the private constructor
 * keeps it from being instantiated.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system settings from the launcher's settings screen. */
public final class SettingNavigator {
    private SettingNavigator() {
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
