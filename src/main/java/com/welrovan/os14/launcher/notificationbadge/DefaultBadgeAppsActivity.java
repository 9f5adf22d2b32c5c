package com.welrovan.os14.launcher.notificationbadge;

import android.app.Activity;

/** The apps that show notification badges by default. */
public class DefaultBadgeAppsActivity extends Activity {
}
