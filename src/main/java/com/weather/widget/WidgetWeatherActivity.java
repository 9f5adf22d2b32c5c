/*
 * Inflates the weather layout, then layers a digital clock, a progress bar and a bottom bar with a
 * place field and a get button over it. The weather is stored in the private weather preferences
 * under weather_json; loadWeather reads it, and showWeather fills three text views. A get tap
 * fetches on TaskExecutor's thread and posts a MultiTask with the result. onWeather then rereads
 * the preferences, so the screen shows what is stored rather than the data passed in. sWeatherInfo
 * keeps the last shown weather across instances.
 */
package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weather.server.WeatherServer;
import com.welrovan.os14.launcher.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MultiTask;
import unnamed.TaskExecutor;
import unnamed.TaskRunnable;
import unnamed.ThreadUtils;
import unnamed.WeatherRefreshTask;

/**
 * The weather screen, with the digital clock. The app stores the weather as JSON ({"city", "temperature", "condition"})
 * in its weather preferences: the weather server's answer for the place entered here, which the widgets show.
 */
public class WidgetWeatherActivity extends Activity implements WeatherCallback {
    /**
     * Static, so a new instance can show it in onCreate before anything is read again. It is null
     * until it is set or loaded.
     */
    private static WeatherInfo sWeatherInfo;
    /** Shown while the stored weather is read. */
    public View loadingView;
    public EditText placeView;

    public static SharedPreferences getWeatherPrefs(Context context) {
        // MODE_PRIVATE keeps the file to this app. LiuDigtalClock reads the same file under the
        // same name.
        return context.getSharedPreferences("weather", Context.MODE_PRIVATE);
    }

    public static String getWeatherJson(SharedPreferences prefs) {
        // Null when nothing has been stored.
        return prefs.getString("weather_json", null);
    }

    /** The stored weather, or null when none is stored or it can't be read. */
    public static WeatherInfo loadWeather(Context context) {
        String json = getWeatherJson(getWeatherPrefs(context));
        // Null and empty both mean there is no weather, and the check avoids a JSONException on
        // empty text.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject weather = new JSONObject(json);
            // optString gives empty strings for missing keys, so an object without a city still
            // loads here, whereas WeatherParser needs city.
            return new WeatherInfo(weather.optString("city"), weather.optString("temperature"), weather.optString("condition"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Shows the weather in the weather views under root; with no weather they keep what they show. */
    public static void showWeather(WeatherInfo info, View root) {
        // findViewById searches root's whole subtree, so the decor view finds the three views from
        // the weather_widget layout.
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
        // Shows the statically kept weather at once. With none kept, the layout's own text stays.
        showWeather(sWeatherInfo, getWindow().getDecorView());
        // addContentView adds the clock over the layout instead of replacing it.
        addContentView(new LiuDigtalClock(this, null), new ViewGroup.LayoutParams(-2, -2));
        loadingView = new ProgressBar(this);
        addContentView(loadingView, new ViewGroup.LayoutParams(-2, -2));
        // Queues a TaskRunnable for this activity on the progress bar, so it runs on the main
        // thread only after onCreate returns.
        loadingView.post(new TaskRunnable(20, this));
        placeView = new EditText(this);
        placeView.setHint(R.string.weather_place_hint);
        Button get = new Button(this);
        get.setText(R.string.weather_get);
        // The field is read at tap time, and an empty place is sent as it is.
        get.setOnClickListener(v -> requestWeather(placeView.getText().toString()));
        LinearLayout bar = new LinearLayout(this);
        bar.addView(placeView, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(get);
        // The content parent is a FrameLayout, so these params pin the bar to the bottom edge.
        addContentView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    /** Asks the weather server for the place in the background; its weather is stored, or the place is marked unknown. */
    public void requestWeather(String place) {
        TaskExecutor.execute(() -> {
            try {
                // fetch runs here on the executor's thread, off the main thread, and its result
                // goes to ThreadUtils.post in a MultiTask with this activity.
                ThreadUtils.post(new MultiTask(new WeatherRefreshTask(this), WeatherServer.fetch(place), this, 17));
            } catch (IOException e) {
                // The error is posted, because the place field must not be touched from this
                // background thread.
                ThreadUtils.post(() -> placeView.setError(getString(R.string.weather_unknown_place)));
            }
        });
    }

    /** The weather got is stored: the screen shows it. */
    @Override
    public void onWeather(WeatherData data) {
        // Ignores data and rereads the stored JSON instead.
        updateWeather();
    }

    /** Shows the stored weather. */
    public void updateWeather() {
        // Updates the static copy too, so the next instance starts with this weather.
        sWeatherInfo = loadWeather(this);
        showWeather(sWeatherInfo, getWindow().getDecorView());
    }
}
