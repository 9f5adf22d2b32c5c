package unnamed;

import android.app.Activity;

/**
 * Stand-in for a rewarded ad of the ads SDK, which is not rebuilt: none is ever filled, only a test
 * makes one. Showing it counts as watched to the end, so its reward is granted.
 */
public class RewardAd {
    public void show(Activity activity, Runnable onRewarded) {
        onRewarded.run();
    }
}
