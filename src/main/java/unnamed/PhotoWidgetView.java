/*
 * A basic OS widget whose title is read from the photo_widget string and whose clicks go to a
 * ViewActionListener of kind 10 that holds this widget.
 */
package unnamed;

import android.content.Context;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.OSBasicWidget;

/** The photo widget; a click chooses its photo. */
public class PhotoWidgetView extends OSBasicWidget {
    /**
     * generateViewId gives each instance a new id that does not collide with ids it handed out
     * before in this process.
     */
    public final int widgetId = generateViewId();

    public PhotoWidgetView(Context context) {
        super(context, null);
        setOnClickListener(new ViewActionListener(10, this));
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.photo_widget);
    }
}
