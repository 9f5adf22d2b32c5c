package ads_mobile_sdk;

import android.app.Activity;

/**
 * Stand-in for a full-screen ad of the ads SDK, which is not rebuilt: the SDK fills none, only a
 * test makes one. Shown, it is seen and counted, and when it closes the user has watched it to the
 * end; each step is reported to its event callback, and the reward to the listener given.
 */
public class ns2 {
    /** The ad's events. */
    public interface EventCallback {
        default void onAdShowedFullScreenContent() {
        }

        default void onAdImpression() {
        }

        default void onAdDismissedFullScreenContent() {
        }
    }

    /** Told when the user has earned the ad's reward. */
    public interface RewardListener {
        void onUserEarnedReward();
    }

    private EventCallback callback;

    public void setAdEventCallback(EventCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, RewardListener rewardListener) {
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward();
        }
        callback.onAdDismissedFullScreenContent();
    }
}
