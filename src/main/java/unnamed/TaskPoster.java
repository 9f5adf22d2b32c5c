/*
 * Each enqueue posts to a main-looper handler, so tasks run in posting order on the main thread
 * and never inline.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs queued tasks one after another on the main thread. */
public class TaskPoster {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void enqueue(Runnable task) {
        handler.post(task);
    }
}
