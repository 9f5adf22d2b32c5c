package unnamed;

import android.app.Activity;
import android.content.Context;

import ads_mobile_sdk.ns2;

/** The app's ad manager. The ads SDK stand-in fills no ad, so rewardAd stays null unless a test fills it. */
public class AdLoader {
    private static AdLoader instance;
    /** Set once an interstitial ad has shown. */
    public static boolean interstitialShown;
    public RewardAd rewardAd;
    public AdListener listener;
    public ns2 currentAd;
    public AdRequest pendingRequest;
    public String adType;
    public String state = "none";
    public long loadTime = -1L;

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
