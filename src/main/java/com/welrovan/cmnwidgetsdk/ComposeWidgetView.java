package com.welrovan.cmnwidgetsdk;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.ActionRunnable;
import unnamed.ImageCycler;

/** A widget of the common widget kit: its content in a host frame, today's date ringed. */
public class ComposeWidgetView extends FrameLayout {
    /** Today's day of month, when the widget shows a calendar. */
    public TextView todayView;
    /** Changes the widget's pictures every 5 s while it is on screen. */
    public final ImageCycler cycler = new ImageCycler(this, 5000);

    public ComposeWidgetView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new ActionRunnable(17, this));
        cycler.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        cycler.stop();
        super.onDetachedFromWindow();
    }

    public View getHostView() {
        return this;
    }

    /** Puts a filled circle behind today's date. */
    public void applyTodayCircleBackground() {
        if (todayView != null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFFE53935);
            todayView.setBackground(circle);
        }
    }
}
