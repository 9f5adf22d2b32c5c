/*
 * Single-method listener, implemented by WeatherQuery and WidgetWeatherActivity.
 */
package com.weather.widget;

/** Told the weather that a widget now shows. */
public interface WeatherCallback {
    void onWeather(WeatherData data);
}
