/*
 * The base of the home-screen widgets. The constructor ties the widget to its Launcher, gives it a
 * fresh view id and adds a WidgetContainer centred in it. Each measure pass sizes the container to
 * the widget's own size, and each draw paints mBlurDrawable over the container's bounds before the
 * children, so the content sits on the blur. Subclasses fill the container in init and override
 * the colour and update hooks, whose defaults do nothing.
 */
package com.welrovan.os14.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.Launcher;

import unnamed.BlurDrawable;

/**
 * A home-screen widget of the launcher: its content sits in a rounded container centred in the
 * widget's cells, over the blurred wallpaper when the widget has a blur drawable. Each has an id of its own.
 */
public abstract class OSBasicWidget extends FrameLayout {
    public final Launcher mLauncher;
    public final WidgetContainer mWidgetContainer;
    /** The widget's span in cells; 0 takes the span from its CellLayout.LayoutParams. */
    public int mCellHSpan;
    public int mCellVSpan;
    public BlurDrawable mBlurDrawable;
    public boolean contentBottomAlignTitleLimit;

    public OSBasicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a Launcher; any other context throws ClassCastException here.
        mLauncher = (Launcher) context;
        setId(generateViewId());
        mWidgetContainer = new WidgetContainer(context);
        // Starts at 0 by 0; onMeasure gives it its real size.
        addView(mWidgetContainer, new LayoutParams(0, 0, Gravity.CENTER));
    }

    /** Builds the widget's content; the launcher calls it once, before it places the widget. */
    public void init() {
    }

    public abstract String getTitle();

    /** Takes the colours of the current theme. */
    public void updateColorMode() {
    }

    /** Takes the colours of the launcher's icons. */
    public void updateIconColor(IconCache iconCache) {
    }

    public boolean isColorFilterable() {
        return false;
    }

    /** Stops an update that runs every second, for widgets that have one. */
    public void removeSecondUpdate() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The container gets the widget's size; a widget may then measure it again inside that.
        LayoutParams lp = (LayoutParams) mWidgetContainer.getLayoutParams();
        // Example: specs of 400 by 200 px make the container 400 by 200 before super measures it.
        lp.width = MeasureSpec.getSize(widthMeasureSpec);
        lp.height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mBlurDrawable != null) {
            // The bounds are reset on every draw, so the blur follows the container when it is
            // laid out again.
            mBlurDrawable.setBounds(mWidgetContainer.getLeft(), mWidgetContainer.getTop(),
                    mWidgetContainer.getRight(), mWidgetContainer.getBottom());
            mBlurDrawable.draw(canvas);
        }
        // Drawn after the blur so the children paint over it.
        super.dispatchDraw(canvas);
    }
}
