/*
 * On a show failure it passes itself and the error to AdManager.post with kind 5.
 */
package unnamed;

/** Tells the ad manager of the tertiary ad's show failure. */
public class TertiaryAdCallback implements ads_mobile_sdk.FullScreenAd.EventCallback {
    public final AdManager manager;

    public TertiaryAdCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdShowError error) {
        AdManager.post(5, this, error);
    }
}
