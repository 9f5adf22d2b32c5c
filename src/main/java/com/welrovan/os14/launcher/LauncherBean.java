/*
 * Value object for one named group of packages from the default layout, with a list of its
 * installed apps that callers fill through getApps.
 */
package com.welrovan.os14.launcher;

import java.util.ArrayList;
import java.util.List;

/** A group of the default layout (launchers.json): its name, its packages and the installed apps of them. */
public class LauncherBean {
    public final String key;
    private final List<String> pkgs;
    private final List<ShortcutInfo> apps = new ArrayList<>();

    public LauncherBean(String key, ArrayList pkgs) {
        this.key = key;
        this.pkgs = pkgs;
    }

    public List<String> getPkgs() {
        return pkgs;
    }

    /**
     * Returns the live list, so callers add to it directly.
     */
    public List<ShortcutInfo> getApps() {
        return apps;
    }
}
