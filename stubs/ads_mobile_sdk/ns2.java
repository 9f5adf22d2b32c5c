package ads_mobile_sdk;

import android.app.Activity;

/**
 * Stand-in for an interstitial ad of the ads SDK, which is not rebuilt: none is filled unless a test
 * makes one. Shown, it reports being shown, counted, rewarded and closed.
 */
public class ns2 extends FullScreenAd {
    public interface RewardListener {
        void onUserEarnedReward();
    }

    public void show(Activity activity, RewardListener rewardListener) {
        EventCallback callback = (EventCallback) adEventCallback;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward();
        }
        callback.onAdDismissedFullScreenContent();
    }
}
