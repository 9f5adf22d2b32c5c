/*
 * Keeps the AdLoader for the runnable it posts.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import ads_mobile_sdk.ns2;

/** Told on the main thread when the user earns the reward of the ad manager's current ad. */
public class LoaderRewardCallback implements ns2.RewardListener {
    public final AdLoader loader;

    public LoaderRewardCallback(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onUserEarnedReward() {
        // Posts an ActionRunnable built with kind 4 and this callback, so the runnable can reach
        // loader.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(4, this));
    }
}
