/*
 * Holds only the AdManager it reports to, fixed at construction.
 */
package unnamed;

/** Tells the ad manager of the failure of the first, timed primary request. */
public class AdFailureCallback {
    public final AdManager manager;

    public AdFailureCallback(AdManager manager) {
        this.manager = manager;
    }
}
