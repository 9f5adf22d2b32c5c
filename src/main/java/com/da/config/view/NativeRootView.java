/*
 * A FrameLayout holding one button labelled from R.string.hide_ad, whose clicks go to a
 * ViewActionListener built with this view.
 */
package com.da.config.view;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.R;

import unnamed.ViewActionListener;

/** The frame of a native ad, with a button that hides it. */
public class NativeRootView extends FrameLayout {
    public NativeRootView(Context context) {
        super(context);
        Button hide = new Button(context);
        hide.setText(R.string.hide_ad);
        hide.setOnClickListener(new ViewActionListener(17, this));
        addView(hide);
    }
}
