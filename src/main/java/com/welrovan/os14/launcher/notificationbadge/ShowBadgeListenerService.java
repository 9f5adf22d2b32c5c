/*
 * Keeps the connected listener in a static field, set on connect and cleared on disconnect, so
 * other code can reach it while it is connected.
 */
package com.welrovan.os14.launcher.notificationbadge;

import android.service.notification.NotificationListenerService;

/** Reads the posted notifications, once the user has given the launcher notification access. */
public class ShowBadgeListenerService extends NotificationListenerService {
    /**
     * Null whenever the listener is not connected, so callers must check it.
     */
    public static NotificationListenerService myService;

    @Override
    public void onListenerConnected() {
        myService = this;
    }

    @Override
    public void onListenerDisconnected() {
        myService = null;
    }
}
