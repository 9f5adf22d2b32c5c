/*
 * Carries only the ad manager, as the target that AdManager.request posts with any failure kind
 * other than 7.
 */
package unnamed;

/** Tells the ad manager of the failure of a request that drops the held primary ad (and of a preload, which keeps it). */
public class AdRequestCallback {
    public final AdManager manager;

    public AdRequestCallback(AdManager manager) {
        this.manager = manager;
    }
}
