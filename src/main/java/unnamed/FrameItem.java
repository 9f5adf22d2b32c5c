/*
 * Keeps the slot's crop uris in a SparseArray keyed by index.
 */
package unnamed;

import android.net.Uri;
import android.util.SparseArray;

/** One photo slot of a frame widget: its crops by index. */
public class FrameItem {
    private final SparseArray<Uri> frame_item_crop = new SparseArray<>();

    /**
     * Returns the live array, so callers change the crops in place.
     */
    public SparseArray<Uri> getFrame_item_crop() {
        return frame_item_crop;
    }
}
