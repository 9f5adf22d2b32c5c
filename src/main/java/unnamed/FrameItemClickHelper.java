/*
 * Holds the context and the FrameItem that a slot click acts on, both fixed at construction.
 */
package unnamed;

import android.content.Context;

/** The click on a frame widget's photo slot. */
public class FrameItemClickHelper {
    public final Context context;
    public final FrameItem frameItem;

    public FrameItemClickHelper(Context context, FrameItem frameItem) {
        this.context = context;
        this.frameItem = frameItem;
    }
}
