/*
 * Weather values held as strings. locationId is the only mutable field: the parser sets it, and
 * LiuDigtalClock.updateWeather sets it again.
 */
package com.weather.widget;

/** The weather of a place. */
public class WeatherData {
    public String locationId;
    public final String city;
    public final String temperature;
    public final String condition;

    public WeatherData(String city, String temperature, String condition) {
        this.city = city;
        this.temperature = temperature;
        this.condition = condition;
    }
}
