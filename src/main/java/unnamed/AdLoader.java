package unnamed;

import android.app.Activity;
import android.content.Context;

/** The app's ad manager. The ads SDK stand-in fills no ad, so rewardAd stays null unless a test fills it. */
public class AdLoader {
    private static AdLoader instance;
    public RewardAd rewardAd;

    public static synchronized AdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /** The loaded reward ad, or null when none is filled. */
    public RewardAd getRewardAd(Activity activity, boolean load) {
        return rewardAd;
    }
}
