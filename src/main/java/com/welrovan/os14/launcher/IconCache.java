package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.ViewGroup;

import com.welrovan.os14.widget.OSBasicWidget;

import java.util.ArrayList;
import java.util.List;

import unnamed.DecoratorLoadCallback;
import unnamed.IconBackCallback;
import unnamed.WeatherUpdateListener;

/** The launcher's cache of app icons, which widgets are told of when icon colours change; it keeps the applied theme's icon backs and decorators. */
public class IconCache implements IconBackCallback, DecoratorLoadCallback {
    public ArrayList iconBacks;
    public List decorators;

    @Override
    public void onIconBacksLoaded(ArrayList iconBacks) {
        this.iconBacks = iconBacks;
    }

    @Override
    public void submitItems(List items) {
        decorators = items;
    }

    /** Tells each widget on the launcher's pages that the icons changed; the weather widgets read the stored weather again. */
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
                // The weather widgets also show the weather stored meanwhile.
                if (page.getChildAt(j) instanceof WeatherUpdateListener) {
                    ((WeatherUpdateListener) page.getChildAt(j)).onUpdated(null);
                }
            }
        }
    }
}
