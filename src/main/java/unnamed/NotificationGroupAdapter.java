/*
 * Array adapter that shows each NotificationGroup as one text row with its package and count, and
 * marks the row at selectedPosition as activated.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The notification centre's groups, one row an app; selectedPosition is the tapped one or -1. */
public class NotificationGroupAdapter extends ArrayAdapter<NotificationGroup> {
    public final ArrayList<NotificationGroup> groups;
    public int selectedPosition = -1;

    public NotificationGroupAdapter(android.content.Context context, ArrayList<NotificationGroup> groups) {
        super(context, android.R.layout.simple_list_item_1, groups);
        this.groups = groups;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        NotificationGroup group = groups.get(position);
        // A group with three notifications shows as "pkg (3)"; notifications must be non-null.
        row.setText(group.packageName + " (" + group.notifications.size() + ")");
        // A new selectedPosition redraws the rows only after the adapter is notified; -1 matches
        // no row.
        row.setActivated(position == selectedPosition);
        return row;
    }
}
