package com.welrovan.os14.launcher;

import android.content.Context;
import android.widget.FrameLayout;

/** The home screen's pages. */
public class Workspace extends FrameLayout {
    public Workspace(Context context) {
        super(context);
    }
}
