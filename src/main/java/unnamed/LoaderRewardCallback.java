package unnamed;

/** Told when the user earns the reward of the ad manager's current ad. */
public class LoaderRewardCallback {
    public final AdLoader loader;

    public LoaderRewardCallback(AdLoader loader) {
        this.loader = loader;
    }
}
