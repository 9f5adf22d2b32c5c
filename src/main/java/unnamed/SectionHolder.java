/*
 * A TextView row built with its title. It keeps the host activity twice, as state and as activity,
 * plus the selected item as an untyped Object.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

/** A row of the picker: a click opens the sheet of its section for its selected item. */
public class SectionHolder extends TextView {
    /** The host, checked before a sheet is shown. */
    public final Activity state;
    public final Activity activity;
    public final Object selection;

    public SectionHolder(Activity activity, String title, Object selection) {
        super(activity);
        setText(title);
        this.state = activity;
        this.activity = activity;
        this.selection = selection;
    }
}
