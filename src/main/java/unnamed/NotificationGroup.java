/*
 * Mutable record of one package's notifications and newest post time; fields start null or 0.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

/** The notifications of one app. */
public class NotificationGroup {
    public ArrayList<StatusBarNotification> notifications;
    public String packageName;
    public long latestPostTime;
}
