/*
 * One callback that receives weather info after an update.
 */
package unnamed;

import com.weather.widget.WeatherInfo;

/** Told when the weather is updated. */
public interface WeatherUpdateListener {
    void onUpdated(WeatherInfo weatherInfo);
}
