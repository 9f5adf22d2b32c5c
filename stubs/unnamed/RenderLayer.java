package unnamed;

/**
 * Stand-in for Lottie's base layer: a layer of an animation drawable, built from its layer model, that draws
 * its content and reports its bounds.
 */
public abstract class RenderLayer {
    public final RenderDrawable drawable;
    public final LayerModel model;
    public final android.graphics.Matrix boundsMatrix = new android.graphics.Matrix();

    public RenderLayer(RenderDrawable drawable, LayerModel model) {
        this.drawable = drawable;
        this.model = model;
    }

    public abstract void drawContent(android.graphics.Canvas canvas, android.graphics.Matrix parentMatrix, int alpha);

    /** Starts the bounds empty and keeps the parent's matrix for the layer's own content. */
    public void getBounds(android.graphics.RectF outBounds, android.graphics.Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0f, 0f, 0f, 0f);
        // applyParents is ignored here; Lottie's layer also applies parents' and its own
        // transforms.
        boundsMatrix.set(parentMatrix);
    }
}
