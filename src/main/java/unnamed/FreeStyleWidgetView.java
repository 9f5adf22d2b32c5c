package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The free-style widget; a click opens its style chooser. */
public class FreeStyleWidgetView extends FrameLayout {
    public final int widgetId;

    public FreeStyleWidgetView(Context context, int widgetId) {
        super(context);
        this.widgetId = widgetId;
        setOnClickListener(new ViewActionListener(12, this));
    }
}
