/*
 * Static-only helper, and the private constructor stops instances.
 */
package com.weather.widget;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the stored weather JSON ({"city", "temperature", "condition"}). */
public final class WeatherParser {
    private WeatherParser() {
    }

    /** The weather for the query's place, or null when the JSON can't be read. */
    public static WeatherData parse(String json, WeatherQuery query) {
        try {
            JSONObject weather = new JSONObject(json);
            // city is required: getString throws when it is missing, and parse then returns null.
            // temperature and condition fall back to empty strings.
            WeatherData data = new WeatherData(weather.getString("city"), weather.optString("temperature"), weather.optString("condition"));
            data.locationId = query.locationId;
            return data;
        } catch (JSONException e) {
            return null;
        }
    }
}
