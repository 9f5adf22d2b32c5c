/*
 * A single-method listener; ColorSelectDialog calls it from its OK button.
 */
package unnamed;

/** Takes the colour picked in a colour dialog. */
public interface ColorPickListener {
    void onColorPicked(int color);
}
