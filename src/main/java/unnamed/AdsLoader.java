package unnamed;

import android.app.Activity;
import android.content.Context;

import ads_mobile_sdk.FullScreenAd;
import ads_mobile_sdk.cf1;
import ads_mobile_sdk.ft2;
import ads_mobile_sdk.ns2;
import ads_mobile_sdk.ug;

/** Loads the ads of the theme store: its ad and secondary ad, a full-screen ad and a preloaded one, timing the last two until they fill. */
public class AdsLoader {
    public ns2 loadedAd;
    public String state = "none";
    public final AdsShowCallback loadedAdCallback = new AdsShowCallback(this);
    public ft2 secondaryAd;
    public final AdsShowCallback secondaryAdCallback = loadedAdCallback;
    public cf1 shownAd;
    public String fullScreenState = "none";
    public ug fullScreenAd;
    public ug preloadedAd;
    public long preloadRequestTime = -1L;
    public boolean preloadTimePending;
    public long fullScreenLoadTime;
    public long fullScreenRequestTime = -1L;
    public boolean fullScreenTimePending;
    /** Times onAdLoaded was called. */
    public int loadedCount;

    public AdsLoader(Context context) {
        AdStats.context = context.getApplicationContext();
    }

    public void load() {
        state = "loading";
        FullScreenAd.load(ns2.class, ad -> { }, error -> { });
        FullScreenAd.load(ft2.class, ad -> { }, error -> { });
    }

    public void loadFullScreen() {
        fullScreenState = "loading";
        fullScreenRequestTime = System.currentTimeMillis();
        fullScreenTimePending = true;
        FullScreenAd.load(ug.class, ad -> { }, error -> fullScreenState = "fail");
    }

    public void preload() {
        preloadRequestTime = System.currentTimeMillis();
        preloadTimePending = true;
        FullScreenAd.load(ug.class, ad -> { }, error -> { });
    }

    public void onAdLoaded() {
        loadedCount++;
    }

    /** Shows the loaded ad over the activity, as the shown ad; the full-screen ad when none is loaded. */
    public void show(Activity activity) {
        if (fullScreenAd != null && loadedAd == null) {
            fullScreenAd.setAdEventCallback(new FullScreenShowCallback(this));
            fullScreenAd.show(activity);
        }
    }
}
