/*
 * Saves new weather as JSON in the weather preferences, then tells the callback.
 */
package unnamed;

import android.content.Context;

import com.weather.widget.WeatherCallback;
import com.weather.widget.WeatherData;
import com.weather.widget.WidgetWeatherActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Stores newly got weather where the weather widgets read it. */
public class WeatherRefreshTask {
    private final Context context;

    public WeatherRefreshTask(Context context) {
        this.context = context;
    }

    public void refresh(WeatherData data, WeatherCallback callback) throws JSONException {
        JSONObject json = new JSONObject().put("city", data.city).put("temperature", data.temperature).put("condition", data.condition);
        // apply saves to disk asynchronously, but readers of the same preferences see the new
        // value before the callback runs.
        WidgetWeatherActivity.getWeatherPrefs(context).edit().putString("weather_json", json.toString()).apply();
        callback.onWeather(data);
    }
}
