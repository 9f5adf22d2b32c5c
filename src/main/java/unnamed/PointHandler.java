/*
 * Single-method callback that receives one Point.
 */
package unnamed;

import android.graphics.Point;

/** Takes a point on the screen. */
public interface PointHandler {
    void handlePoint(Point point);
}
