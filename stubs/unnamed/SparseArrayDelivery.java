package unnamed;

import android.util.LongSparseArray;

/** Stand-in for a library's delivery of results keyed by id to their receiver on the main thread (library unknown). */
public final class SparseArrayDelivery {
    public static void deliver(SparseArrayReceiver receiver, LongSparseArray result) {
        receiver.result = result;
    }

    /** Delivers the results on the main thread, from any thread. */
    public static void post(SparseArrayReceiver receiver, LongSparseArray result) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new DispatchTask(11, receiver, result));
    }
}
