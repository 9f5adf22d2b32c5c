/*
 * An immutable wrapper around one ad unit id string.
 */
package unnamed;

/** An ad unit of the ad manager. */
public class AdUnit {
    public final String id;

    public AdUnit(String id) {
        this.id = id;
    }
}
