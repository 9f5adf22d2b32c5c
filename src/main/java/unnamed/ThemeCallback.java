/*
 * A one-method callback that receives a result string.
 */
package unnamed;

/** Told when a theme has been applied. */
public interface ThemeCallback {
    void back(String result);
}
