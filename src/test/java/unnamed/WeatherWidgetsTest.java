package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetsTest {
    @Test
    public void weatherScreenReadsTheStoredWeatherWhenShown() throws Exception {
        WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("weather_json", "{\"city\":\"Oslo\",\"temperature\":\"3\",\"condition\":\"Snow\"}").commit();
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        Background.finish();
        assertEquals("Snow", ((TextView) screen.findViewById(R.id.weather_condition)).getText().toString());
    }
}
