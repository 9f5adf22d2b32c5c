package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weather.widget.WeatherCallback;
import com.weather.widget.WeatherData;

/** The weather widget's text: the stored weather of its place. */
public class WeatherUpdateTask extends TextView {
    public WeatherUpdateTask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the weather, then tells the callback. */
    public void update(WeatherData data, WeatherCallback callback) {
        setText(data.temperature + " " + data.condition);
        callback.onWeather(data);
    }
}
