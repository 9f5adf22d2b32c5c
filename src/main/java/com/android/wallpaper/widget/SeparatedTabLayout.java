/*
 * Adds nothing to TabLayout, and having only the constructor that takes attributes, it can be
 * built by layout inflation but not from a Context alone.
 */
package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** The wallpaper picker's tab layout that sits apart from its pager: a plain TabLayout. */
public class SeparatedTabLayout extends TabLayout {
    public SeparatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
