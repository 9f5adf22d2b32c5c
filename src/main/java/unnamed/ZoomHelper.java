/*
 * Maps a view onto a rectangle by scaling about its top-left corner and then translating it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/** Zooms a view into given bounds. */
public final class ZoomHelper {
    /** Scales and moves the view so that it covers the bounds. */
    public static void applyBounds(Rect bounds, View view) {
        view.setPivotX(0);
        view.setPivotY(0);
        // Bounds 200 wide on a view 100 wide give scale 2; a view of width 0 gives infinity, so
        // the view must be laid out first.
        view.setScaleX(bounds.width() / (float) view.getWidth());
        view.setScaleY(bounds.height() / (float) view.getHeight());
        // Offsets from the view's laid-out position to the bounds' corner.
        view.setTranslationX(bounds.left - view.getLeft());
        view.setTranslationY(bounds.top - view.getTop());
    }
}
