/*
 * One instance per application context registers for the battery broadcast when its first observer
 * is added and unregisters when its last is removed. Each observer hears the last known state at
 * once and then every later change, converted to a percent.
 */
package com.welrovan.os14.launcher.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;

/** Tells its observers the battery level from the system's battery broadcast, while it has any. */
public final class BatteryObserved extends BroadcastReceiver {
    private static BatteryObserved sInstance;
    private final Context mContext;
    private final ArrayList<BatteryObserver> mObservers = new ArrayList<>();
    private Intent mLastBattery;

    private BatteryObserved(Context context) {
        mContext = context;
    }

    public static BatteryObserved getBatteryObserved(Context context) {
        // The application context is kept instead of the caller's, so an activity passed in is not
        // held by the static instance; asking with a different application context replaces the
        // instance.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new BatteryObserved(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Adds the observer and tells it the last known level at once. */
    public void addListener(BatteryObserver observer) {
        if (mObservers.isEmpty()) {
            // The battery broadcast is sticky: registering returns the last one.
            mLastBattery = mContext.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
        // Adding the same observer twice keeps one entry, but it is still sent the state again.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
        if (mLastBattery != null) {
            tell(observer, mLastBattery);
        }
    }

    public void removeListener(BatteryObserver observer) {
        // Unregisters only when an observer that was present is removed and none remain; removing
        // an unknown observer changes nothing.
        if (mObservers.remove(observer) && mObservers.isEmpty()) {
            mContext.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mLastBattery = intent;
        // A copy of the list is walked, so an observer may add or remove observers inside its
        // callback.
        for (BatteryObserver observer : new ArrayList<>(mObservers)) {
            tell(observer, intent);
        }
    }

    private static void tell(BatteryObserver observer, Intent battery) {
        // The scale is at least 1, so a zero scale cannot divide by zero. Level 37 at scale 50
        // gives 37*100/50 = 74. A missing level gives 0, and a missing status gives
        // BATTERY_STATUS_UNKNOWN.
        int scale = Math.max(1, battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
        observer.onBatteryChange(battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale,
                battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN));
    }

    /** Told of the battery level (percent) and status (BatteryManager.BATTERY_STATUS_...). */
    public interface BatteryObserver {
        void onBatteryChange(int level, int status);
    }
}
