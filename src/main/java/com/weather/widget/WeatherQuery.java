/*
 * Keeps the last weather it is told through onWeather, replacing the one before. locationId is
 * fixed at construction and may be null, as the clock passes it.
 */
package com.weather.widget;

/** A widget's question for the weather of a place; it keeps the answer last shown. */
public class WeatherQuery implements WeatherCallback {
    public final String locationId;
    public WeatherData lastWeather;

    public WeatherQuery(String locationId) {
        this.locationId = locationId;
    }

    @Override
    public void onWeather(WeatherData data) {
        lastWeather = data;
    }
}
