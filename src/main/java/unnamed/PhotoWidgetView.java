package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The photo widget; a click chooses its photo. */
public class PhotoWidgetView extends FrameLayout {
    public final int widgetId;

    public PhotoWidgetView(Context context, int widgetId) {
        super(context);
        this.widgetId = widgetId;
        addView(new ImageView(context));
        setOnClickListener(new ViewActionListener(10, this));
    }
}
