package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.ClickDispatcher;
import unnamed.ClockData;

/** The digital clock widget: the time, with the weather of its place. */
public class LiuDigtalClock extends TextView {
    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher(12, this));
    }

    /** A click opens the clock app's alarms. */
    public static void handleClick(LiuDigtalClock clock, View view) {
        clock.getContext().startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The pattern the clock's time is made for. */
    public static String getRequest(LiuDigtalClock clock) {
        return DateFormat.is24HourFormat(clock.getContext()) ? "HH:mm" : "h:mm";
    }

    public static void applyData(LiuDigtalClock clock, ClockData[] data) {
        clock.setText(data[0].time);
    }

    /** Hands the weather that was got for the place to the callback (nothing when none was got). */
    public static void updateWeather(WeatherData[] weather, String locationId, WeatherCallback callback) {
        if (weather[0] != null) {
            weather[0].locationId = locationId;
            callback.onWeather(weather[0]);
        }
    }
}
