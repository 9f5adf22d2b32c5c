/*
 * Hands over a value as text and returns a boolean for it.
 */
package unnamed;

/** Takes a value typed as text. */
public interface TextValueListener {
    boolean setValueFromText(String text);
}
