package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ClippedShapeDrawable extends RenderLayer {
    public ClippedShapeDrawable(RenderDrawable shapeAppearanceModel, LayerModel shadowRenderers) {
        super(shapeAppearanceModel, shadowRenderers);
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix matrix, int i) {
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
