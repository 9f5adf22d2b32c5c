/*
 * A render layer that draws nothing and always reports empty bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ClippedShapeDrawable extends RenderLayer {
    public ClippedShapeDrawable(RenderDrawable drawable, LayerModel model) {
        super(drawable, model);
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix matrix, int alpha) {
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        // This overwrites whatever the parent call filled in, so callers always get a zero
        // rectangle.
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
