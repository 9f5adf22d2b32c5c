/*
 * Dialog button handler for the launcher settings. Whatever button index it is given, it checks
 * the status bar preference and then disables the dark icon preference, in that order.
 */
package unnamed;

import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.welrovan.os14.launcher.LauncherSetting;

/**
 * OK on the status bar confirmation: the status bar is hidden (its box checked) and the dark status
 * icon setting, which has nothing to colour then, is disabled.
 */
public final class PreferenceConfirmListener implements DialogInterface.OnClickListener {
    final LauncherSetting activity;
    final CheckBoxPreference statusBarPref;
    final CheckBoxPreference darkIconPref;
    final int type;

    public PreferenceConfirmListener(LauncherSetting activity, CheckBoxPreference statusBarPref,
            CheckBoxPreference darkIconPref, int type) {
        this.activity = activity;
        this.statusBarPref = statusBarPref;
        this.darkIconPref = darkIconPref;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // setChecked on a CheckBoxPreference also persists the checked state in the preferences,
        // so the choice outlives the dialog.
        statusBarPref.setChecked(true);
        // Disabling greys the dark icon row out and blocks clicks on it, while its stored value
        // stays as it was.
        darkIconPref.setEnabled(false);
    }
}
