package androidx.slice;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Stand-in for androidx.slice's SliceItem (slice-core is not served): an action item that fires its PendingIntent. */
public class SliceItem {
    private final PendingIntent action;

    public SliceItem(PendingIntent action) {
        this.action = action;
    }

    public void fireAction(Context context, Intent intent) throws PendingIntent.CanceledException {
        action.send(context, 0, intent);
    }
}
