package com.welrovan.os14.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** The home screen's parallax wallpaper widget. */
public class ParallaxWallpaperDisplayWidgetView extends FrameLayout {

    public ParallaxWallpaperDisplayWidgetView(Context context) {
        super(context);
    }
}
