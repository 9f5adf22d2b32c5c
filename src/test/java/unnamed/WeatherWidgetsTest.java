package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetsTest {
    @Test
    public void weatherScreenClockAndSidebarReadTheStoredWeatherWhenShown() throws Exception {
        WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("weather_json", "{\"city\":\"Oslo\",\"temperature\":\"3\",\"condition\":\"Snow\"}").commit();
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        LiuDigtalClock clock = (LiuDigtalClock) content.getChildAt(1);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Background.finish();
        assertEquals("Oslo 3", ((SidebarLayoutCustom) launcher.mDragLayer.getChildAt(0)).weatherView.getText().toString());
        WeatherUpdateTask condition = screen.findViewById(R.id.weather_condition);
        assertEquals("Snow", condition.getText().toString());
        assertEquals("Oslo", condition.query.lastWeather.city);
        assertEquals("Oslo", clock.query.lastWeather.city);
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("\\d{1,2}:\\d\\d"));
    }
}
