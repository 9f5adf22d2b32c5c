/*
 * Queues a latch countdown on TaskExecutor, waits up to ten seconds for it and then drains the
 * main looper. If the wait times out, finish() returns without failing.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Waits for the app's background work, then runs what it posted to the main thread. */
public final class Background {
    public static void finish() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
