/*
 * Holds the AdsLoader it was given, fixed at construction and never replaced.
 */
package unnamed;

/** Tells the ads loader of the fill of the full-screen ad and the failure of its own ad. */
public class FullScreenLoadCallback {
    public final AdsLoader loader;

    public FullScreenLoadCallback(AdsLoader loader) {
        this.loader = loader;
    }
}
