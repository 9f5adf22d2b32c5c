package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

/** A panel that slides over the screen; its close button closes it. */
public class PanelController extends FrameLayout {
    public static final int STATE_OPEN = 0;
    public static final int STATE_CLOSED = 1;
    public final Behavior behavior = new Behavior();
    public final Button closeButton;
    /** Set while the panel is being closed. */
    public boolean closing;

    public static final class Behavior {
        public int state = STATE_OPEN;

        public void setState(int state) {
            this.state = state;
        }
    }

    public PanelController(Context context) {
        super(context);
        closeButton = new Button(context);
        closeButton.setText("Close");
        addView(closeButton);
    }

    /** Shows the panel as its state says, sliding unless animate is off. */
    public void update(boolean animate, boolean dragging, boolean fromUser) {
        float target = behavior.state == STATE_CLOSED ? getHeight() : 0;
        if (animate) {
            animate().translationY(target);
        } else {
            setTranslationY(target);
        }
        setVisibility(behavior.state == STATE_CLOSED ? GONE : VISIBLE);
        closing = false;
    }
}
