package unnamed;

import android.util.LongSparseArray;

/** Stand-in for Compose's map of pointer ids to values. */
public class LongKeyMap extends LongSparseArray<Object> {
    public LongKeyMap(Object unused) {
    }

    public LongKeyMap(int capacity) {
        super(capacity);
    }
}
