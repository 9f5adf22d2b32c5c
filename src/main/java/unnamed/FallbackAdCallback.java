/*
 * Forwards the show error to AdManager.post with kind 6, passing itself along with it.
 */
package unnamed;

/** Tells the ad manager of the fallback ad's show failure. */
public class FallbackAdCallback implements ads_mobile_sdk.FullScreenAd.EventCallback {
    public final AdManager manager;

    public FallbackAdCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdShowError error) {
        AdManager.post(6, this, error);
    }
}
