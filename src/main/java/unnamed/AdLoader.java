package unnamed;

import ads_mobile_sdk.ns2;

/** The app's ad manager: its current ad, the request waiting for one, and who hears of the ad. */
public class AdLoader {
    /** Set once an interstitial ad has shown. */
    public static boolean interstitialShown;
    public AdListener listener;
    public ns2 currentAd;
    public AdRequest pendingRequest;
    public String adType;
    public String state = "none";
    public long loadTime = -1L;
}
