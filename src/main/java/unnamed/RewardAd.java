/*
 * Wraps an AdLoader and one AdRequest. show installs a fresh AdListener on the request, replacing
 * any listener it had, then asks the loader to show the request. Only the reward event does
 * anything, running onRewarded, while show and close events are ignored.
 */
package unnamed;

import android.app.Activity;

/** The ad manager's filled rewarded ad: shown, it runs onRewarded once the user earns the reward. */
public class RewardAd {
    private final AdLoader loader;
    private final AdRequest request;

    public RewardAd(AdLoader loader, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    public void show(Activity activity, Runnable onRewarded) {
        // The listener is put on the request before loader.show, so it is in place for every event
        // of this showing.
        request.listener = new AdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdReward() {
                onRewarded.run();
            }
        };
        loader.show(activity, request);
    }
}
