/*
 * Holds the AdsLoader that a preload result is reported to.
 */
package unnamed;

/** Tells the ads loader of the fill of a preloaded ad. */
public class PreloadCallback {
    public final AdsLoader loader;

    public PreloadCallback(AdsLoader loader) {
        this.loader = loader;
    }
}
