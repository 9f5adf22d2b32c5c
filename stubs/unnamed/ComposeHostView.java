package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Compose's Android host view, as far as hover goes: a hover exit is held back until
 * the next frame, then dispatched to the view's hover handling.
 */
public class ComposeHostView extends View {
    public boolean hoverExitPending;
    public MotionEvent previousMotionEvent;

    public ComposeHostView(Context context) {
        super(context);
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_HOVER_EXIT) {
            return super.dispatchHoverEvent(event);
        }
        previousMotionEvent = MotionEvent.obtain(event);
        hoverExitPending = true;
        post(new ActionRunnable(8, this));
        return true;
    }

    public void dispatchHoverExit(MotionEvent event) {
        super.dispatchHoverEvent(event);
    }
}
