/*
 * Remembers the last event, so update can show its text again later.
 */
package unnamed;

import android.widget.TextView;

/** A text view that shows the text of the last UpdateEvent it was given. */
public class UpdateTarget {
    public final TextView view;
    public UpdateEvent event;

    public UpdateTarget(TextView view) {
        this.view = view;
    }

    public void onUpdate(UpdateEvent event) {
        this.event = event;
        update();
    }

    /** Shows the last event's text again. */
    public void update() {
        // Before any event has arrived, shows empty text rather than null.
        view.setText(event == null ? "" : event.text);
    }
}
