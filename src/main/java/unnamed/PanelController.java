/*
 * A close button with a small state holder. Clicks go to a ClickDispatcher built with kind 23, and
 * update shows or hides the button according to the state.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;

/** A panel with a close button; behavior's state 1 is closed. */
public class PanelController extends Button {
    public final Behavior behavior = new Behavior();
    public boolean closing;

    public static final class Behavior {
        public int state;

        public void setState(int state) {
            this.state = state;
        }
    }

    public PanelController(Context context) {
        super(context);
        setText("Close");
        setOnClickListener(new ClickDispatcher(23, this));
    }

    public void update(boolean animate, boolean dragging, boolean fromUser) {
        // At state 1 the button is GONE and takes no layout space; every call clears closing.
        setVisibility(behavior.state == 1 ? GONE : VISIBLE);
        closing = false;
    }
}
