/*
 * Draws a clock that ticks while attached. Attaching records the display size and posts
 * tickRunnable, which redraws and schedules the next step a second later; detaching clears
 * tickRunnable.
 */
package com.welrovan.os14.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;

import unnamed.ActionRunnable;

/** A clock of the home screen. */
public class ClockView extends View {
    /** Redraws the clock each second while it ticks; null while it does not. */
    public Runnable tickRunnable;
    /** The screen's size, within which the clock ticks. */
    public int screenWidth;
    public int screenHeight;

    public ClockView(Context context) {
        super(context);
    }

    /** Ticks while attached: each second the clock redraws, then goes on only if it is still on screen. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The whole display's size in pixels, read again on each attach.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        tickRunnable = () -> {
            invalidate();
            // 1000 ms gives one tick a second; the next step is a runnable built with this view.
            postDelayed(new ActionRunnable(13, this), 1000);
        };
        post(tickRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        tickRunnable = null;
        super.onDetachedFromWindow();
    }

    /** The intent that opens the device's clock app. */
    public static Intent getClockIntent(Context context) {
        // No component is set, so the system picks the app that handles showing alarms.
        return new Intent(AlarmClock.ACTION_SHOW_ALARMS);
    }
}
