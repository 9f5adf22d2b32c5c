/*
 * A single no-argument action to run when a click happens.
 */
package unnamed;

/** What a click does. */
public interface ClickAction {
    void perform();
}
