/*
 * Keeps one broadcast receiver per listener in a static map. register creates a receiver and
 * registers it with the application context, unregister removes and unregisters it, and onReceive
 * maps each time action to a listener call. Every register needs a matching unregister, or the map
 * keeps the receiver and the listener referenced.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;

/** Passes the system's time broadcasts to each registered listener, until it is unregistered. */
public final class TimeChangeNotifier extends BroadcastReceiver {
    /**
     * Keyed by listener, so a second register with the same listener is skipped until it is
     * unregistered.
     */
    private static final HashMap<TimeChangeListener, TimeChangeNotifier> sReceivers = new HashMap<>();
    private final Context mContext;
    private final TimeChangeListener mListener;

    private TimeChangeNotifier(Context context, TimeChangeListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Registers the listener, once however often it is called. */
    public static void register(Context context, TimeChangeListener listener) {
        if (!sReceivers.containsKey(listener)) {
            // The application context is kept, so the receiver holds no activity.
            TimeChangeNotifier receiver = new TimeChangeNotifier(context.getApplicationContext(), listener);
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            receiver.mContext.registerReceiver(receiver, filter);
            sReceivers.put(listener, receiver);
        }
    }

    public static void unregister(TimeChangeListener listener) {
        // Unregistering a listener that was never registered does nothing.
        TimeChangeNotifier receiver = sReceivers.remove(listener);
        if (receiver != null) {
            receiver.mContext.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_TIME_TICK.equals(action)) {
            mListener.onTimeTick();
        } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
            // A date change goes through TaskRunnable kind 15 with the listener, run at once on
            // the receiving thread.
            new TaskRunnable(15, mListener).run();
        } else {
            // Both ACTION_TIME_CHANGED and ACTION_TIMEZONE_CHANGED land here.
            mListener.onTimeChange();
        }
    }
}
