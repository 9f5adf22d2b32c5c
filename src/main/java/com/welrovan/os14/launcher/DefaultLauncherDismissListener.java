/*
 * When the default-launcher dialog is dismissed, resets the matching switch preference in
 * LauncherSetting from whether this app is now the default launcher.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.preference.TwoStatePreference;

/** When the default-launcher dialog closes, its preference shows again whether this app is the default. */
final class DefaultLauncherDismissListener implements DialogInterface.OnDismissListener {
    final int type;
    final LauncherSettingClickListener listener;

    DefaultLauncherDismissListener(int type, LauncherSettingClickListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The preference under KEY_DEFAULT_LAUNCHER must be a TwoStatePreference, and it is reset
        // however the dialog was closed.
        LauncherSetting activity = listener.activity;
        ((TwoStatePreference) activity.findPreference(LauncherSetting.KEY_DEFAULT_LAUNCHER))
                .setChecked(Utilities.isDefaultLauncher(activity));
    }
}
