/*
 * Holds only the AdManager it reports to, fixed at construction.
 */
package unnamed;

/** Tells the ad manager of the primary ad's fill and the secondary ad's failure. */
public class AdLoadCallback {
    public final AdManager manager;

    public AdLoadCallback(AdManager manager) {
        this.manager = manager;
    }
}
