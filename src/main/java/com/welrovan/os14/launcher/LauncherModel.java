package com.welrovan.os14.launcher;

import android.os.HandlerThread;

/** The launcher's model. */
public class LauncherModel {
    /** The thread that loads and changes the model. */
    public static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");

    static {
        sWorkerThread.start();
    }
}
