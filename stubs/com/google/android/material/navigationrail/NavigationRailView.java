package com.google.android.material.navigationrail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.internal.ViewUtils;

import unnamed.TaggedDelegate;

/**
 * Stand-in for Material's NavigationRailView (it replaces the library's class): a side bar whose top,
 * bottom and start padding take the system bars' insets when its fields for them say so (null: when it fits system windows).
 */
public class NavigationRailView extends FrameLayout {
    public Boolean paddingTopSystemWindowInsets, paddingBottomSystemWindowInsets, paddingStartSystemWindowInsets;

    public NavigationRailView(Context context) {
        this(context, null);
    }

    public NavigationRailView(Context context, AttributeSet attrs) {
        // A FrameLayout here, whereas Material's NavigationRailView extends NavigationBarView and
        // holds a menu.
        super(context, attrs);
        ViewUtils.doOnApplyWindowInsets(this, new TaggedDelegate(0, this));
    }
}
