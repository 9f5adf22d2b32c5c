/*
 * An immutable city, temperature and condition. loadWeather builds it and showWeather displays it.
 */
package com.weather.widget;

/** The weather of a place, as the app stores it. */
public final class WeatherInfo {
    public final String city;
    public final String temperature;
    public final String condition;

    public WeatherInfo(String city, String temperature, String condition) {
        this.city = city;
        this.temperature = temperature;
        this.condition = condition;
    }
}
