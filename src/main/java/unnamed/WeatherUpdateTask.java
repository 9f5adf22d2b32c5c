/*
 * A TextView that starts a weather load each time it is attached and shows the condition handed to
 * update.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weather.widget.WeatherCallback;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherQuery;

/** The weather widget's condition text: the stored weather, read when it shows. */
public class WeatherUpdateTask extends TextView {
    /** The widget's place; it keeps the weather shown last. */
    public final WeatherQuery query = new WeatherQuery(null);
    public WeatherUpdateTask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Queues SwitchTask kind 6 with this view and query on TaskExecutor, so every re-attach
        // loads again.
        TaskExecutor.execute(new SwitchTask(6, this, query));
    }

    /** Shows the weather, then tells the callback. */
    public void update(WeatherData data, WeatherCallback callback) {
        // Sets the text, so update must run on the main thread.
        setText(data.condition);
        callback.onWeather(data);
    }
}
