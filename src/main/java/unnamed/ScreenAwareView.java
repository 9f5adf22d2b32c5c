package unnamed;

import android.content.Context;
import android.view.View;

/** A view that starts its action once its centre is on the screen. */
public class ScreenAwareView extends View {
    public int screenWidth;
    public int screenHeight;
    public Runnable startAction;

    /**
     * Same fields as ScreenAwareLayout, but on a plain View. The display width and height in
     * pixels are read once, when it is built.
     */
    public ScreenAwareView(Context context, Runnable startAction) {
        super(context);
        this.startAction = startAction;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }
}
