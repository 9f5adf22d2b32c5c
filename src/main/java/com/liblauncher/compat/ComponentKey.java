/*
 * Wraps one ComponentName. Without an equals or hashCode override, two keys are equal only when
 * they are the same object.
 */
package com.liblauncher.compat;

import android.content.ComponentName;

/** An app's launchable activity. */
public class ComponentKey {
    public final ComponentName componentName;

    public ComponentKey(ComponentName componentName) {
        this.componentName = componentName;
    }
}
