/*
 * Dialog button handler that starts the system's Home settings screen from the activity held by
 * the LauncherSettingClickListener it was built with.
 */
package com.welrovan.os14.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** The default-launcher dialog's button: opens the system's Home app settings. */
final class SetDefaultLauncherClickListener implements DialogInterface.OnClickListener {
    final LauncherSettingClickListener listener;

    SetDefaultLauncherClickListener(LauncherSettingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is ignored, so every button this handler is set on opens the
        // same screen.
        listener.activity.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
    }
}
