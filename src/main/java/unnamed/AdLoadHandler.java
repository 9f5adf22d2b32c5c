/*
 * Keeps its AdManager typed as Object, so users must cast it back.
 */
package unnamed;

/** Tells the ad manager (target) of the secondary ad's fill. */
public class AdLoadHandler {
    public final Object target;

    public AdLoadHandler(AdManager target) {
        this.target = target;
    }
}
