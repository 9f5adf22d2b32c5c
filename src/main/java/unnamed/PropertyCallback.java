/*
 * The type string tells the receiver which of the two properties the value is for.
 */
package unnamed;

/** Takes a value set on the shape editor's width or opacity slider. */
public interface PropertyCallback {
    void applyWidthOrOpacity(String type, float value);
}
