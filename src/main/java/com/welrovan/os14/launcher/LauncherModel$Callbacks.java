package com.welrovan.os14.launcher;

import java.util.ArrayList;

/** What the launcher's model tells the home screen. */
public interface LauncherModel$Callbacks {
    /** New pages, items placed on them (without and with animation) and new apps for the app list. */
    void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated, ArrayList<ItemInfo> addAnimated,
            ArrayList<AppInfo> addedApps);
}
