/*
 * A layer owns one Stroke, which owns one Fill. Both are final and made with the layer, so
 * references from getStroke and getFill stay valid. Width starts at 0 and opacity at 1.
 */
package unnamed;

/** A shape of the shape editor: its stroke's width and the stroke fill's opacity. */
public class ShapeLayer {
    private final Stroke stroke = new Stroke();

    public Stroke getStroke() {
        return stroke;
    }

    public static class Stroke {
        public float width;
        private final Fill fill = new Fill();

        public void setWidth(float width) {
            this.width = width;
        }

        public Fill getFill() {
            return fill;
        }
    }

    public static class Fill {
        public float opacity = 1f;

        public void setOpacity(float opacity) {
            this.opacity = opacity;
        }
    }
}
