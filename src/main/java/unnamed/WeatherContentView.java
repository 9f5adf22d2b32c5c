/*
 * Inflates the weather_widget layout as children of this frame in the constructor, so its views
 * exist as soon as it is created.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.OSBasicWidget;

/** The weather widget's content: the views that show the stored weather. */
public final class WeatherContentView extends FrameLayout {
    public WeatherContentView(OSBasicWidget widget, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weather_widget, this);
    }
}
