/*
 * A FrameLayout that keeps a Handler with a check runnable, and the callbacks of the left and
 * right side pages, as public fields for other code to set; the constructor only passes the
 * context up.
 */
package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import unnamed.PageCallback;

/** The launcher's sliding menu: a side page left and right of the home page, each told when it shows. */
public class SlidingMenu extends FrameLayout {
    public Handler handler;
    public Runnable checkRunnable;
    public PageCallback leftPageCallback;
    public PageCallback rightPageCallback;

    public SlidingMenu(Context context) {
        super(context);
    }
}
