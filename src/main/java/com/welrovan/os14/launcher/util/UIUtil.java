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
}
