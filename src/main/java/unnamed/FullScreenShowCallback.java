/*
 * Forwards a full-screen ad's failure to show to AdsLoader.post under code 6, passing this
 * callback and the error.
 */
package unnamed;

/** Tells the ads loader of the full-screen ad's show failure. */
public class FullScreenShowCallback implements ads_mobile_sdk.FullScreenAd.EventCallback {
    public final AdsLoader loader;

    public FullScreenShowCallback(AdsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdShowError error) {
        AdsLoader.post(6, this, error);
    }
}
