/*
 * Checks that the weather screen, its clock and the launcher sidebar show the weather stored in
 * preferences. It also checks that a place entered on the weather screen has its weather stored
 * for the home-screen widget. The first test stores the JSON before any screen is built. The
 * second reaches the screen through the widget's click and pauses the launcher, so that resuming
 * it later makes the widget update. Background.finish lets pending loads finish before each check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetsTest {
    @Test
    public void weatherScreenClockAndSidebarReadTheStoredWeatherWhenShown() throws Exception {
        // commit() writes synchronously, so the stored JSON is in place before the screens below
        // are built.
        WidgetWeatherActivity.getWeatherPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("weather_json", "{\"city\":\"Oslo\",\"temperature\":\"3\",\"condition\":\"Snow\"}").commit();
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The clock is found by position, as the second child of the content view.
        LiuDigtalClock clock = (LiuDigtalClock) content.getChildAt(1);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Background.finish();
        // The sidebar is expected to join city and temperature with a space, so "Oslo" and "3"
        // give "Oslo 3".
        assertEquals("Oslo 3", ((SidebarLayoutCustom) launcher.mDragLayer.getChildAt(0)).weatherView.getText().toString());
        WeatherUpdateTask condition = screen.findViewById(R.id.weather_condition);
        assertEquals("Snow", condition.getText().toString());
        assertEquals("Oslo", condition.query.lastWeather.city);
        assertEquals("Oslo", clock.query.lastWeather.city);
        // Expects one or two hour digits, a colon and two minute digits; if the text does not
        // match, the message shows it.
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("\\d{1,2}:\\d\\d"));
    }

    @Test
    public void weatherOfThePlaceEnteredIsStoredAndTheWidgetShowsItOnResume() throws Exception {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        WeatherWidgetView widget = ViewActionListenerTest.find(home.get().mWorkspace, WeatherWidgetView.class);
        widget.mWidgetContainer.performClick();
        Intent intent = ViewActionListenerTest.next(home.get());
        // The next intent is the one the widget click started; the launcher is paused before the
        // weather screen opens, as when leaving home.
        home.pause();
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class, intent).setup().get();
        // The control next to the place field, its parent's second child, runs the lookup.
        View get = ((ViewGroup) screen.placeView.getParent()).getChildAt(1);
        screen.placeView.setText("Atlantis");
        get.performClick();
        Background.finish();
        // An unknown place is expected to leave an error on the field; the typed "paris" then
        // gives 15°C and is expected to show as "Paris".
        assertEquals("No weather is known for this place", screen.placeView.getError().toString());
        screen.placeView.setText("paris");
        get.performClick();
        Background.finish();
        assertEquals("15°C", ((TextView) screen.findViewById(R.id.weather_temperature)).getText().toString());
        TextView place = widget.findViewById(R.id.weather_location);
        // The widget is expected to show an empty place until the launcher is resumed.
        assertEquals("", place.getText().toString());
        home.resume();
        Background.finish();
        assertEquals("Paris", place.getText().toString());
    }
}
