/*
 * A widget whose clicks go to a ViewClickDispatcher built with this view, and whose title is
 * fixed.
 */
package com.welrovan.os14.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ViewClickDispatcher;

/** The home screen's parallax wallpaper widget. */
public class ParallaxWallpaperDisplayWidgetView extends OSBasicWidget {

    public ParallaxWallpaperDisplayWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so every instance responds to clicks.
        setOnClickListener(new ViewClickDispatcher(16, this));
    }

    @Override
    public String getTitle() {
        return "Parallax wallpaper";
    }
}
