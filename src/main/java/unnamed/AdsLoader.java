/*
 * Runs five ad requests from load(): three stored ads and two separately timed full-screen
 * requests. Fills and failures of the first two go to the main thread through CallbackTask with
 * kind numbers. The shown ad is stored straight from the SDK callback. loadFullScreen() and
 * preload() each record a request time and raise a pending flag before asking. show() prefers
 * shownAd and falls back to fullScreenAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
    /**
     * Not a separate object: both fields refer to the same AdsShowCallback instance.
     */
    public final AdsShowCallback secondaryAdCallback = loadedAdCallback;
    public cf1 shownAd;
    public String fullScreenState = "none";
    public ug fullScreenAd;
    public ug preloadedAd;
    /**
     * Both request times stay at -1 until the first preload() or loadFullScreen() call stamps
     * them.
     */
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
        // The main ad's failure posts kind 2 to FullScreenLoadCallback, the same target the
        // full-screen fill uses with kind 7.
        FullScreenAd.load(ns2.class, ad -> post(1, new AdsLoadCallback(this), ad), error -> post(2, new FullScreenLoadCallback(this), error));
        // The secondary ad's failure posts kind 3 with a ValueHolder as the target.
        FullScreenAd.load(ft2.class, ad -> post(4, new AdsLoadCallback(this), ad), error -> post(3, new ValueHolder(this), error));
        FullScreenAd.load(cf1.class, ad -> {
            shownAd = ad;
            ad.setAdEventCallback(loadedAdCallback);
        }, error -> { });
        loadFullScreen();
        preload();
    }

    /** Asks for the full-screen ad, timed until it fills. */
    public void loadFullScreen() {
        fullScreenState = "loading";
        fullScreenRequestTime = System.currentTimeMillis();
        fullScreenTimePending = true;
        // A failure only sets fullScreenState to "fail", on whatever thread the SDK calls back on,
        // and fullScreenTimePending stays true.
        FullScreenAd.load(ug.class, ad -> post(7, new FullScreenLoadCallback(this), ad), error -> fullScreenState = "fail");
    }

    /** Asks for an ad ahead of need, timed until it fills. */
    public void preload() {
        preloadRequestTime = System.currentTimeMillis();
        preloadTimePending = true;
        // Preload failures are dropped, which leaves preloadTimePending true.
        FullScreenAd.load(ug.class, ad -> post(5, new PreloadCallback(this), ad), error -> { });
    }

    static void post(int kind, Object target, Object payload) {
        new Handler(Looper.getMainLooper()).post(new CallbackTask(kind, target, payload));
    }

    public void onAdLoaded() {
        loadedCount++;
    }

    /** Shows the shown ad over the activity, or the full-screen ad when there is none. */
    public void show(Activity activity) {
        if (shownAd != null) {
            shownAd.show(activity);
        } else if (fullScreenAd != null) {
            // A new FullScreenShowCallback is attached right before each show of the full-screen
            // ad.
            fullScreenAd.setAdEventCallback(new FullScreenShowCallback(this));
            fullScreenAd.show(activity);
        }
    }
}
