/*
 * Makes Material's internal FlowLayout available under this package, with the two-argument
 * constructor that XML inflation calls.
 */
package com.welrovan.theme.store.util;

import android.content.Context;
import android.util.AttributeSet;

/** Lays its children out in rows that wrap; Material's flow layout does the work. */
public class FlowLayout extends com.google.android.material.internal.FlowLayout {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
