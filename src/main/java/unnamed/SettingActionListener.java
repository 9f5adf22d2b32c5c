/*
 * Dialog click handler that, whatever button it is given, opens the notification-listener access
 * screen from the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/** The notice's button: opens the system screen that grants notification-listener access. */
public final class SettingActionListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final int type;

    public SettingActionListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action string equals Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS; startActivity
        // throws ActivityNotFoundException if no screen handles it.
        activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
