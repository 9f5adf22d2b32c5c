/*
 * Two system checks: whether this package is among those granted notification-listener access, and
 * the status bar height read from the platform's own dimension.
 */
package com.welrovan.os14.launcher.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class UIUtil {
    private UIUtil() {
    }

    /** True when the user has given this app notification-listener access. */
    public static boolean isNotificationListenerServiceEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** The system's status bar height in px, 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which is why there is a fallback.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
