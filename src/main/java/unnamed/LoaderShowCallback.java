package unnamed;

/** The event callback of the ad manager's current ad. */
public class LoaderShowCallback {
    public final AdLoader loader;

    public LoaderShowCallback(AdLoader loader) {
        this.loader = loader;
    }
}
