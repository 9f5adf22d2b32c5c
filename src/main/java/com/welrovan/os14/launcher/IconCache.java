package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.ViewGroup;

import com.welrovan.os14.widget.OSBasicWidget;

/** The launcher's cache of app icons, which widgets are told of when icon colours change. */
public class IconCache {
    /** Tells each widget on the launcher's pages that the icons changed. */
    public static void updateIcons(Context context, IconCache cache) {
        if (!(context instanceof Launcher)) {
            return;
        }
        Workspace workspace = ((Launcher) context).mWorkspace;
        for (int i = 0; i < workspace.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) workspace.getPageAt(i);
            for (int j = 0; j < page.getChildCount(); j++) {
                if (page.getChildAt(j) instanceof OSBasicWidget) {
                    ((OSBasicWidget) page.getChildAt(j)).updateIconColor(cache);
                }
            }
        }
    }
}
