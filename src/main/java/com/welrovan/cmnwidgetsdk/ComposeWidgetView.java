package com.welrovan.cmnwidgetsdk;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A widget of the common widget kit: its content in a host frame, today's date ringed. */
public class ComposeWidgetView extends FrameLayout {
    /** Today's day of month, when the widget shows a calendar. */
    public TextView todayView;

    public ComposeWidgetView(Context context) {
        super(context);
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
