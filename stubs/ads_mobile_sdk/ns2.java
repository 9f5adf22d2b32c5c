package ads_mobile_sdk;

import android.app.Activity;

/**
 * Stand-in for a full-screen ad of the ads SDK, which is not rebuilt: none is filled unless a test
 * makes one. Shown, it reports being shown, counted, rewarded and closed.
 */
public class ns2 {
    public interface EventCallback {
        default void onAdShowedFullScreenContent() {
        }

        default void onAdImpression() {
        }

        default void onAdDismissedFullScreenContent() {
        }
    }

    public interface RewardListener {
        void onUserEarnedReward();
    }

    private static ns2 filled;
    private EventCallback callback;

    /** Fills the next load with ad: only a test does. */
    public static void fillForTest(ns2 ad) {
        filled = ad;
    }

    /** Loads an ad for the unit and hands it to onLoaded, if one is filled. */
    public static void load(String adUnit, java.util.function.Consumer<ns2> onLoaded) {
        ns2 ad = filled;
        filled = null;
        if (ad != null) {
            onLoaded.accept(ad);
        }
    }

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
