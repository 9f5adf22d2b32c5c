/*
 * Keeps the group adapter so a clear action can reach the group list.
 */
package unnamed;

/** Holds the notification centre's group list for its clear button. */
public class NotificationGroupHolder {
    public final NotificationGroupAdapter adapter;

    public NotificationGroupHolder(NotificationGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
