/*
 * Carries the ads loader as the target of the fill posts of kinds 1 and 4.
 */
package unnamed;

/** Tells the ads loader of the fill of its ad and of its secondary ad. */
public class AdsLoadCallback {
    public final AdsLoader loader;

    public AdsLoadCallback(AdsLoader loader) {
        this.loader = loader;
    }
}
