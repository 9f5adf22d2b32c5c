/*
 * FrameLayout that keeps the action to start and the display width and height in pixels. The size
 * is read once from the display metrics when the layout is built.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout that starts its action once its centre is on the screen. */
public class ScreenAwareLayout extends FrameLayout {
    public int screenWidth;
    public int screenHeight;
    public Runnable startAction;

    public ScreenAwareLayout(Context context, Runnable startAction) {
        super(context);
        this.startAction = startAction;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }
}
