package unnamed;

import android.content.Context;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.OSBasicWidget;

/** The free-style widget; a click opens its style chooser. */
public class FreeStyleWidgetView extends OSBasicWidget {
    public final int widgetId = generateViewId();

    public FreeStyleWidgetView(Context context) {
        super(context, null);
        setOnClickListener(new ViewActionListener(12, this));
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.free_style_widget);
    }
}
