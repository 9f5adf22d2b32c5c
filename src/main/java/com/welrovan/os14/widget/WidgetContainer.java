/*
 * A FrameLayout whose background is its own GradientDrawable; the setters change that drawable in
 * place.
 */
package com.welrovan.os14.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

/** The rounded box that holds a widget's content, filled with a gradient from a start to an end colour. */
public class WidgetContainer extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();
    private int mStartColor;
    private int mEndColor;

    public WidgetContainer(Context context) {
        super(context);
        setBackground(mBackground);
    }

    public void setStartColor(int color) {
        mStartColor = color;
        // Both colours are set together, so the order of the two setters does not change the
        // result. An end colour never set is 0, fully transparent.
        mBackground.setColors(new int[] {mStartColor, mEndColor});
    }

    public void setEndColor(int color) {
        mEndColor = color;
        mBackground.setColors(new int[] {mStartColor, mEndColor});
    }

    public void setRadius(int radius) {
        // The radius is in pixels and applies to all four corners.
        mBackground.setCornerRadius(radius);
    }
}
