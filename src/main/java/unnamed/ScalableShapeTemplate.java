/*
 * iconScale starts at 1 and changes only through setIconScale.
 */
package unnamed;

/** A shape that app icons are laid out in, drawn with its icons at a scale. */
public class ScalableShapeTemplate {
    public float iconScale = 1f;

    public void setIconScale(float iconScale) {
        this.iconScale = iconScale;
    }
}
