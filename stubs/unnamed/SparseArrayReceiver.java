package unnamed;

import android.util.LongSparseArray;

/** Stand-in for a library's receiver of results keyed by id (library unknown): it keeps the last results delivered. */
public class SparseArrayReceiver {
    public LongSparseArray result;
}
