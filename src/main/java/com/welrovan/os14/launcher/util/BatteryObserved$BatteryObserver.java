package com.welrovan.os14.launcher.util;

/** Told of the battery level (percent) and status (BatteryManager.BATTERY_STATUS_...). */
public interface BatteryObserved$BatteryObserver {
    void onBatteryChange(int level, int status);
}
