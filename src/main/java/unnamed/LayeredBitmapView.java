/*
 * A view with three image slots. mergeBitmaps flattens a list of layers into one bitmap, setImage
 * stores a bitmap in a slot and redraws, and onDraw paints the filled slots as equal squares
 * starting from the left edge.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

/** Shows three pictures side by side, each merged from layered pictures. */
public class LayeredBitmapView extends View {
    /**
     * Slots 0 to 2; empty (null) slots are skipped when drawing.
     */
    public final Bitmap[] images = new Bitmap[3];

    public LayeredBitmapView(Context context) {
        super(context);
    }

    /** The layers drawn one over the other at the first layer's size; null when there is no first layer. */
    public Bitmap mergeBitmaps(ArrayList<Bitmap> layers) {
        if (layers.isEmpty() || layers.get(0) == null) {
            return null;
        }
        // The output is always ARGB_8888 and sized to the first layer, whatever the sizes of later
        // layers.
        Bitmap merged = Bitmap.createBitmap(layers.get(0).getWidth(), layers.get(0).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        Rect bounds = new Rect(0, 0, merged.getWidth(), merged.getHeight());
        for (Bitmap layer : layers) {
            if (layer != null) {
                // Each layer is stretched into the full bounds and drawn over the earlier ones;
                // null layers are skipped.
                canvas.drawBitmap(layer, null, bounds, null);
            }
        }
        return merged;
    }

    public void setImage(int index, Bitmap image) {
        // index must be 0 to 2 or the array access throws; invalidate schedules onDraw.
        images[index] = image;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 900x200 view gives side 200, so squares sit at x 0, 200 and 400 and the rest stays
        // empty.
        int side = Math.min(getWidth() / 3, getHeight());
        for (int i = 0; i < images.length; i++) {
            if (images[i] != null) {
                canvas.drawBitmap(images[i], null, new Rect(i * side, 0, (i + 1) * side, side), null);
            }
        }
    }
}
