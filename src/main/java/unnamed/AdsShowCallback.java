/*
 * Forwards the SDK's show-failure event to the main thread as kind 0, with itself as the target
 * and the error as the payload.
 */
package unnamed;

/** Tells the ads loader of its shown ad's show failure. */
public class AdsShowCallback implements ads_mobile_sdk.FullScreenAd.EventCallback {
    public final AdsLoader loader;

    public AdsShowCallback(AdsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdShowError error) {
        AdsLoader.post(0, this, error);
    }
}
