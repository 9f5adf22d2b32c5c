package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TaskRunnable;

/**
 * The weather screen, with the digital clock. The app stores the weather as JSON ({"city", "temperature", "condition"})
 * in its weather preferences; no weather server is asked here, the stored weather is what shows.
 */
public class WidgetWeatherActivity extends Activity {
    private static WeatherInfo sWeatherInfo;
    /** Shown while the stored weather is read. */
    public View loadingView;

    public static SharedPreferences getWeatherPrefs(Context context) {
        return context.getSharedPreferences("weather", Context.MODE_PRIVATE);
    }

    public static String getWeatherJson(SharedPreferences prefs) {
        return prefs.getString("weather_json", null);
    }

    /** The stored weather, or null when none is stored or it can't be read. */
    public static WeatherInfo loadWeather(Context context) {
        String json = getWeatherJson(getWeatherPrefs(context));
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject weather = new JSONObject(json);
            return new WeatherInfo(weather.optString("city"), weather.optString("temperature"), weather.optString("condition"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Shows the weather in the weather views under root; with no weather they keep what they show. */
    public static void showWeather(WeatherInfo info, View root) {
        if (info != null && root != null) {
            ((TextView) root.findViewById(R.id.weather_temperature)).setText(info.temperature);
            ((TextView) root.findViewById(R.id.weather_condition)).setText(info.condition);
            ((TextView) root.findViewById(R.id.weather_location)).setText(info.city);
        }
    }

    /** The weather that the screen shows when it starts next. */
    public static void setWeatherInfo(WeatherInfo info) {
        sWeatherInfo = info;
    }

    public static void start(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), WidgetWeatherActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_widget);
        showWeather(sWeatherInfo, getWindow().getDecorView());
        addContentView(new LiuDigtalClock(this, null), new ViewGroup.LayoutParams(-2, -2));
        loadingView = new ProgressBar(this);
        addContentView(loadingView, new ViewGroup.LayoutParams(-2, -2));
        loadingView.post(new TaskRunnable(20, this));
    }

    /** Shows the stored weather. */
    public void updateWeather() {
        sWeatherInfo = loadWeather(this);
        showWeather(sWeatherInfo, getWindow().getDecorView());
    }
}
