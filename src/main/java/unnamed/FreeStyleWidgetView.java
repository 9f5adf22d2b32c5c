/*
 * A launcher widget view built on OSBasicWidget. A click goes to a kind-12 ViewActionListener, a
 * long click opens FreeStyleSettingActivity, and the title comes from a string resource.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.liblauncher.freestyle.FreeStyleSettingActivity;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.OSBasicWidget;

/** The free-style widget; a click opens its style chooser, a long click its setting screen. */
public class FreeStyleWidgetView extends OSBasicWidget {
    /**
     * generateViewId returns a fresh id for each call, so every instance gets its own widgetId.
     */
    public final int widgetId = generateViewId();

    public FreeStyleWidgetView(Context context) {
        super(context, null);
        setOnClickListener(new ViewActionListener(12, this));
        setOnLongClickListener(v -> {
            context.startActivity(new Intent(context, FreeStyleSettingActivity.class));
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.free_style_widget);
    }
}
