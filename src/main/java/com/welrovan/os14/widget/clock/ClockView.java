package com.welrovan.os14.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;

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

    /** The intent that opens the device's clock app. */
    public static Intent getClockIntent(Context context) {
        return new Intent(AlarmClock.ACTION_SHOW_ALARMS);
    }
}
