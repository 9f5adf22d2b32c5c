/*
 * An IconPackOption built with a null pack.
 */
package unnamed;

/** The "custom" icon pack choice: it clears the selected pack. */
public class CustomIconPackOption extends IconPackOption {
    public CustomIconPackOption() {
        super(null);
    }
}
