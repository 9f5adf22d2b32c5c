/*
 * Wraps a single AppInfo as a workspace or folder item, fixed when the item is built.
 */
package com.welrovan.os14.launcher;

/** An app's icon on the workspace or in a folder. */
public class ShortcutInfo {
    public final AppInfo app;

    public ShortcutInfo(AppInfo app) {
        this.app = app;
    }
}
