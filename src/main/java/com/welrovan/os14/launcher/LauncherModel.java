/*
 * Queries the launchable activities once, when the model is built, and keeps them in mApps. It
 * also declares the callback that the home screen implements to receive added pages and apps. A
 * single worker thread is started when the class loads and lives for the rest of the process.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

import unnamed.LauncherActivityProvider;
import unnamed.UserSpec;

/** The launcher's model: the installed apps that can be launched. */
public class LauncherModel {
    /** The thread that loads and changes the model. */
    public static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");

    static {
        // Started in the static initializer, so the thread is running before any model exists.
        sWorkerThread.start();
    }

    public final LauncherActivityProvider mAppProvider;
    /** The launchable activities (AppActivityEntry), as the provider lists them at start. */
    public final List mApps;

    public LauncherModel(Context context) {
        mAppProvider = new LauncherActivityProvider(context);
        // Read once here; Launcher.bindAppsAdded appends to this list later.
        mApps = mAppProvider.queryLauncherItems(new UserSpec());
    }

    /** What the launcher's model tells the home screen. */
    public interface Callbacks {
        /** New pages, items placed on them (without and with animation) and new apps for the app list. */
        void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated, ArrayList<ItemInfo> addAnimated,
                ArrayList<AppInfo> addedApps);
    }
}
