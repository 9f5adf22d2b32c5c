/*
 * Holds a kind and a target; onClick ignores the kind and starts the clockIntent of the target,
 * which must be a ClockWidget or the cast fails.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.view.View;

/** The clock widget's click (kind 25): opens the clock app, when the device has one. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        try {
            // Only ActivityNotFoundException is caught, so a missing clock app does nothing.
            view.getContext().startActivity(((ClockWidget) target).clockIntent);
        } catch (ActivityNotFoundException e) {
            // no clock app on this device
        }
    }
}
