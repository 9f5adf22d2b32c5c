/*
 * Keeps a list of cycle entries and a running flag. start sets the flag and posts a kind-26
 * ActionRunnable to the widget's host view, to run after interval milliseconds.
 */
package unnamed;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.util.ArrayList;

/** Changes the pictures of a widget's slots every interval while it runs. */
public class ImageCycler {
    public final ComposeWidgetView widgetView;
    public final long interval;
    public final ArrayList<CycleEntry> entries = new ArrayList<>();
    public Runnable cycleRunnable;
    public boolean running;

    public ImageCycler(ComposeWidgetView widgetView, long interval) {
        this.widgetView = widgetView;
        this.interval = interval;
    }

    public void start() {
        running = true;
        cycleRunnable = new ActionRunnable(26, this);
        // Only one run is posted here. stop only clears running and leaves an already posted
        // runnable in the queue.
        widgetView.getHostView().postDelayed(cycleRunnable, interval);
    }

    public void stop() {
        running = false;
    }
}
