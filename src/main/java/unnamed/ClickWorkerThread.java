/*
 * A thread whose run() casts the listener's target to Runnable and runs it on this thread once
 * started, so the target must be a Runnable.
 */
package unnamed;

/** Kind 1: runs the work of a click, the listener's target, off the main thread. */
public class ClickWorkerThread extends Thread {
    private final ViewActionListener listener;

    public ClickWorkerThread(int kind, ViewActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((Runnable) listener.target).run();
    }
}
