/*
 * A text view showing the number of launcher-category activities, not packages, so an app with two
 * such entries counts twice. The text is filled at construction and on refresh, and clicks go to a
 * ClickDispatcher built with kind 5.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/** The count of launchable apps, reloaded on refresh. */
public class ListRefresher extends TextView {

    public ListRefresher(Context context) {
        super(context);
        setOnClickListener(new ClickDispatcher(5, this));
        refresh();
    }

    public void refresh() {
        Intent apps = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        setText(getContext().getPackageManager().queryIntentActivities(apps, 0).size() + " apps");
    }
}
