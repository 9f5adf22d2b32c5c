/*
 * Sets the view's activated state, which state-list drawables can use to pick a look.
 */
package unnamed;

import android.view.View;

/** Turns a view's activated state on and off. */
public class ToggleController {
    public final View view;

    public ToggleController(View view) {
        this.view = view;
    }

    public void setActive(boolean active) {
        view.setActivated(active);
    }
}
