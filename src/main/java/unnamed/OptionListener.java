/*
 * Callback taking the picked option's string and returning a boolean result.
 */
package unnamed;

/** Takes the option picked in a list of options. */
public interface OptionListener {
    boolean onOptionSelected(String value);
}
