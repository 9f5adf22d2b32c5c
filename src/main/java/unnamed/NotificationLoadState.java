/*
 * Carries the notification centre's view as an untyped Object, which ListResultTask casts.
 */
package unnamed;

/** A load of the notification centre's notifications, for its view. */
public class NotificationLoadState {
    public final Object view;

    public NotificationLoadState(Object view) {
        this.view = view;
    }
}
