package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.widget.TextView;

import com.weather.widget.WeatherCallback;
import com.weather.widget.WeatherData;

/** The sidebar; it shows the stored weather. */
public class SidebarLayoutCustom extends TextView {
    public static boolean sShowing;

    public SidebarLayoutCustom(Context context) {
        super(context);
    }

    public void showWeather(WeatherData data, WeatherCallback callback) {
        setText(data.city + " " + data.temperature);
        callback.onWeather(data);
    }
}
