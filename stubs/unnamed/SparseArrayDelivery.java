package unnamed;

import android.util.LongSparseArray;

/** Stand-in for a library's delivery of results keyed by id to their receiver on the main thread (library unknown). */
public final class SparseArrayDelivery {
    public static void deliver(SparseArrayReceiver receiver, LongSparseArray result) {
        receiver.result = result;
    }
}
