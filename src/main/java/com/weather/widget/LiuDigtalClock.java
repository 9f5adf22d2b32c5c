/*
 * A TextView that, once attached, reads the clock data and the stored weather JSON on
 * TaskExecutor's thread and posts both back to the view's thread. The static methods take the
 * clock or its data as arguments rather than using this. A click opens the alarm list.
 */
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
import unnamed.ClockDataTask;
import unnamed.MultiTask;
import unnamed.SwitchTask;
import unnamed.TaskExecutor;

/** The digital clock widget: the time, with the weather of its place. */
public class LiuDigtalClock extends TextView {
    /** The clock's place; it keeps the weather shown last. */
    public final WeatherQuery query = new WeatherQuery(null);

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher(12, this));
    }

    /** A click opens the clock app's alarms. */
    public static void handleClick(LiuDigtalClock clock, View view) {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity.
        clock.getContext().startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Reads the time and the stored weather on the app's background thread, then shows them. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // One-slot arrays let the background lambda hand results to the posted tasks, because
        // locals captured by a lambda must be effectively final.
        ClockData[] time = new ClockData[1];
        WeatherData[] weather = new WeatherData[1];
        TaskExecutor.execute(() -> {
            new SwitchTask(3, new ClockDataTask(this), time).run();
            // The preferences are read off the main thread. A missing key gives null, and then
            // nothing is parsed.
            String json = WidgetWeatherActivity.getWeatherJson(WidgetWeatherActivity.getWeatherPrefs(getContext()));
            // Unreadable JSON also ends as null, through WeatherParser.
            weather[0] = json == null ? null : WeatherParser.parse(json, query);
            // Both results are posted, so the view itself is touched only on its own thread.
            post(new SwitchTask(2, this, time));
            post(new MultiTask(weather, query.locationId, query, 15));
        });
    }

    /** The pattern the clock's time is made for. */
    public static String getRequest(LiuDigtalClock clock) {
        // Checked on each call, so a change to the system 12/24-hour setting is picked up the next
        // time.
        return DateFormat.is24HourFormat(clock.getContext()) ? "HH:mm" : "h:mm";
    }

    public static void applyData(LiuDigtalClock clock, ClockData[] data) {
        // Reads slot 0 only, which must already be filled.
        clock.setText(data[0].time);
    }

    /** Hands the weather that was got for the place to the callback (nothing when none was got). */
    public static void updateWeather(WeatherData[] weather, String locationId, WeatherCallback callback) {
        // Null means no weather was stored or it could not be read. The callback is then not
        // called, and the query keeps the weather it had.
        if (weather[0] != null) {
            // Overwrites whatever id the parser set with the one passed in.
            weather[0].locationId = locationId;
            callback.onWeather(weather[0]);
        }
    }
}
