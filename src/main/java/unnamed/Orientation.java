/*
 * Two-value enum naming a vertical or horizontal direction.
 */
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal
}
