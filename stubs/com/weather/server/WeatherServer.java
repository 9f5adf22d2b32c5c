package com.weather.server;

import com.weather.widget.WeatherData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the weather server, which can't be had here: it answers the weather of a place from its
 * data file weather.csv (place,temperature,condition a line) beside it.
 */
public final class WeatherServer {
    private WeatherServer() {
    }

    /** The weather of the place, matched by name whatever its case; a place the server doesn't know is an error. */
    public static WeatherData fetch(String place) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                WeatherServer.class.getResourceAsStream("weather.csv"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] fields = line.split(",");
                if (fields.length == 3 && fields[0].equalsIgnoreCase(place.trim())) {
                    return new WeatherData(fields[0], fields[1], fields[2]);
                }
            }
        }
        throw new IOException("No weather for " + place);
    }
}
