/*
 * Runnable that delivers two loaded lists to the notification centre view held in a
 * NotificationLoadState.
 */
package unnamed;

import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

import java.util.ArrayList;

/** Hands loaded lists to their view, picked by kind: 2 the notification centre's recent notifications and groups. */
public final class ListResultTask implements Runnable {
    private final Object state;
    private final Object first;
    private final Object second;

    public ListResultTask(Object state, Object first, Object second, int kind) {
        this.state = state;
        this.first = first;
        this.second = second;
    }

    /**
     * state must be a NotificationLoadState whose view is a NotificationCenterView, and first and
     * second must be ArrayLists, or the casts throw ClassCastException.
     */
    @Override
    public void run() {
        ((NotificationCenterView) ((NotificationLoadState) state).view).showNotifications((ArrayList) first, (ArrayList) second);
    }
}
