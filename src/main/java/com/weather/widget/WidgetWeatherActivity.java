package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** The weather screen; the app stores the weather as JSON in its weather preferences. */
public class WidgetWeatherActivity extends Activity {
    public static SharedPreferences getWeatherPrefs(Context context) {
        return context.getSharedPreferences("weather", Context.MODE_PRIVATE);
    }

    public static String getWeatherJson(SharedPreferences prefs) {
        return prefs.getString("weather_json", null);
    }
}
