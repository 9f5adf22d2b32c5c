/*
 * Preallocates an alpha-only size x size bitmap with its canvas, per-row left and right edge
 * arrays, and a size*size byte buffer for the alpha values. A caller can then draw a shape, read
 * its alpha and record each row's edges without allocating each time. extendEdges then reshapes
 * the recorded edges in place.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Scratch space to find the opaque bounds of a bitmap drawn into a size x size square. */
public class ShapeBoundsDetector {
    public final int size;
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final float[] leftEdges;
    public final float[] rightEdges;
    public final byte[] alphaBytes;

    public ShapeBoundsDetector(int size) {
        this.size = size;
        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
        canvas = new Canvas(bitmap);
        leftEdges = new float[size];
        rightEdges = new float[size];
        alphaBytes = new byte[size * size];
    }

    /**
     * Turns the edges of rows top..bottom into their convex outline: rows without an edge (-1) and
     * rows that dent inwards take the line between their outer neighbours. dir is 1 for left edges,
     * -1 for right edges.
     */
    public static void extendEdges(int dir, int top, float[] edges, int bottom) {
        // hull collects the row indices of the outline's corner rows, at most one per row in the
        // range.
        int[] hull = new int[bottom - top + 1];
        int count = 0;
        for (int row = top; row <= bottom; row++) {
            // Rows at -1 or below are skipped here and filled later by interpolation; if none is
            // valid, nothing changes.
            if (edges[row] <= -1) {
                continue;
            }
            while (count >= 2) {
                int a = hull[count - 2];
                int b = hull[count - 1];
                // onLine is the edge value at row b on the straight line from row a to the current
                // row.
                float onLine = edges[a] + (edges[row] - edges[a]) * (b - a) / (row - a);
                // The product is negative only when b lies strictly outside that line, so it is
                // kept; points outside or on the line are popped. Left edges 10, 12, 10 on rows
                // 0–2: at row 2 onLine is 10, and 1*(12-10) is at least 0, so row 1 is popped.
                if (dir * (edges[b] - onLine) < 0) {
                    break;
                }
                count--;
            }
            hull[count++] = row;
        }
        // Rows between consecutive corners get linear values: corners 10 at row 0 and 18 at row 4
        // give row 2 the value 14. Rows before the first or after the last valid row stay
        // unchanged.
        for (int i = 1; i < count; i++) {
            int a = hull[i - 1];
            int b = hull[i];
            for (int row = a + 1; row < b; row++) {
                edges[row] = edges[a] + (edges[b] - edges[a]) * (row - a) / (b - a);
            }
        }
    }
}
