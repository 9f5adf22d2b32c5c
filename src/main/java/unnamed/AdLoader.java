/*
 * A process-wide singleton that holds at most one filled ad, currentAd, along with the latest
 * request and its type. load records the request, posts an ActionRunnable for the placement's
 * AdUnit, and asks FullScreenAd for an ns2 ad. When that ad fills, it sets currentAd and posts a
 * second ActionRunnable for the request. show and getRewardAd then read currentAd and adType, so
 * they only see what the latest fill and load left behind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads_mobile_sdk.FullScreenAd;
import ads_mobile_sdk.ns2;

/** The app's ad manager. The ads SDK stand-in fills no ad unless a test fills one. */
public class AdLoader {
    private static AdLoader instance;
    /** Set once an interstitial ad has shown. */
    public static boolean interstitialShown;
    public AdListener listener;
    public ns2 currentAd;
    public AdRequest pendingRequest;
    public String adType;
    public String state = "none";
    public long loadTime = -1L;

    /**
     * synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized AdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /** Asks for an ad to show at the placement; the request is marked once one is filled. */
    public AdRequest load(String placement, String adType, AdListener listener) {
        AdRequest request = new AdRequest(placement, adType, listener);
        pendingRequest = request;
        this.adType = adType;
        Handler main = new Handler(Looper.getMainLooper());
        // Posted before the load starts, so it runs on the main thread after this call returns.
        main.post(new ActionRunnable(6, new AdUnit(placement)));
        FullScreenAd.load(ns2.class, ad -> {
            currentAd = ad;
            main.post(new ActionRunnable(1, request));
        }, error -> { });
        return request;
    }

    /**
     * Shows the filled ad of the request, false when there is none. An interstitial reports to the
     * request's callback, a rewarded ad to the manager's callbacks.
     */
    public boolean show(Activity activity, AdRequest request) {
        if (currentAd == null) {
            return false;
        }
        // The request's listener replaces the manager's, so listener belongs to the last ad shown.
        listener = request.listener;
        boolean interstitial = "interstitial".equals(request.adType);
        currentAd.setAdEventCallback(interstitial ? new RequestShowCallback(request) : new LoaderShowCallback(this));
        currentAd.show(activity, interstitial ? null : new LoaderRewardCallback(this));
        if (interstitial) {
            currentAd = null; // an ad shows once: the loader's callback drops a rewarded one on close, the request's none
        }
        return true;
    }

    /** The filled rewarded ad, or null when none is; with load, one is asked for when no ad is filled. */
    public RewardAd getRewardAd(Activity activity, boolean load) {
        if (load && currentAd == null) {
            load("theme_unlock", "reward", null);
        }
        // Checks adType, which is the type of the latest load; with load true, an ad filled by
        // that call counts only if its callback has already set currentAd.
        return currentAd != null && "reward".equals(adType) ? new RewardAd(this, pendingRequest) : null;
    }
}
