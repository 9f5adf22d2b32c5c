/*
 * An immutable pair of an app's launch component and the title shown for it.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;

/** An app of the app drawer. */
public class AppInfo {
    public final ComponentName componentName;
    public final CharSequence title;

    public AppInfo(ComponentName componentName, CharSequence title) {
        this.componentName = componentName;
        this.title = title;
    }
}
