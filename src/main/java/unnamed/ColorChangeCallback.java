/*
 * A single-method listener; implementers get each colour as an int.
 */
package unnamed;

/** Takes the colour being picked. */
public interface ColorChangeCallback {
    void onColorChanged(int color);
}
