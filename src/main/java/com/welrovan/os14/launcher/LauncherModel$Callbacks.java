package com.welrovan.os14.launcher;

/** What the launcher's model tells the home screen. */
public interface LauncherModel$Callbacks {
}
