/*
 * Forwards the SDK's show-failure event to the main thread as kind 1, with itself as the target
 * and the error as the payload.
 */
package unnamed;

/** Tells the ad manager of the primary ad's show failure. */
public class AdShowCallback implements ads_mobile_sdk.FullScreenAd.EventCallback {
    public final AdManager manager;

    public AdShowCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdShowError error) {
        AdManager.post(1, this, error);
    }
}
