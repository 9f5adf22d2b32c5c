/*
 * Keeps a pool of four full-screen ads from the ad SDK and shows the first one it holds. load()
 * starts all four requests and stamps the primary and secondary start times. Fills and failures of
 * the primary and secondary ads go to the main thread as a DispatchTask that carries a kind number
 * and a handler object. Tertiary and fallback fills are stored straight from the SDK callback.
 * show() tries primary, then secondary, tertiary and fallback, and always makes a new primary
 * request afterwards, so status goes back to "loading" on every show.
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

/** The app's ad pool: a primary and a secondary ad kept loaded, and a tertiary and a fallback ad; show() shows the first one held. */
public class AdManager extends BaseAdManager {
    public ns2 primaryAd;
    public cf1 secondaryAd;
    public ft2 tertiaryAd;
    public ug fallbackAd;
    public String secondaryStatus = "none";
    /**
     * load() sets both start times from one currentTimeMillis reading and raises both pending
     * flags together.
     */
    public long requestStartTime;
    public boolean reportPending;
    public long secondaryRequestStartTime;
    public boolean secondaryReportPending;
    public final AdShowCallback primaryAdCallback = new AdShowCallback(this);
    public final FullScreenAd.EventCallback secondaryAdCallback = new FullScreenAd.EventCallback() { };
    public final TertiaryAdCallback tertiaryAdCallback = new TertiaryAdCallback(this);
    public final FallbackAdCallback fallbackAdCallback = new FallbackAdCallback(this);
    /** Times onAdReady was called. */
    public int readyCount;

    public AdManager(Context context) {
        // Stores the application context rather than the passed one in AdStats' static field, so
        // stats writes don't keep an activity alive; an AdsLoader constructor writes the same
        // field.
        AdStats.context = context.getApplicationContext();
    }

    /** The first requests, timed until they fill: primary and secondary; then tertiary and fallback. */
    public void load() {
        secondaryStatus = "loading";
        requestStartTime = secondaryRequestStartTime = System.currentTimeMillis();
        reportPending = secondaryReportPending = true;
        // Kind 7 is the one request whose failure goes to AdFailureCallback rather than
        // AdRequestCallback.
        request(7);
        // The secondary fill posts kind 3 to AdLoadHandler with the ad as payload; its failure
        // posts kind 8 to AdLoadCallback.
        FullScreenAd.load(cf1.class, ad -> post(3, new AdLoadHandler(this), ad), error -> post(8, new AdLoadCallback(this), error));
        // Tertiary and fallback ads are assigned directly in the SDK callback, not through the
        // main-thread post, and their load errors are ignored, so the fields stay null on failure.
        FullScreenAd.load(ft2.class, ad -> {
            tertiaryAd = ad;
            ad.setAdEventCallback(tertiaryAdCallback);
        }, error -> { });
        FullScreenAd.load(ug.class, ad -> {
            fallbackAd = ad;
            ad.setAdEventCallback(fallbackAdCallback);
        }, error -> { });
    }

    /** A primary request; a failure runs case 7 for the first request, 0 after the held ad was shown (it drops the ad), 4 ahead of need. */
    public void request(int failureKind) {
        status = "loading";
        // Every fill posts kind 2; a failure posts the caller's kind, going to AdFailureCallback
        // for 7 and to AdRequestCallback for any other value.
        FullScreenAd.load(ns2.class, ad -> post(2, new AdLoadCallback(this), ad),
                error -> post(failureKind, failureKind == 7 ? new AdFailureCallback(this) : new AdRequestCallback(this), error));
    }

    static void post(int kind, Object target, Object payload) {
        // A new Handler on the main looper for each post, so every SDK result is handled on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new DispatchTask(kind, target, payload));
    }

    /** An ad is ready to show. */
    public void onAdReady() {
        readyCount++;
    }

    /** Shows the first ad held, over the activity, and asks for the next primary ad. */
    public void show(Activity activity) {
        // With no ad held nothing is shown, but the request below still runs.
        FullScreenAd ad = primaryAd != null ? primaryAd : secondaryAd != null ? secondaryAd : tertiaryAd != null ? tertiaryAd : fallbackAd;
        if (ad != null) {
            ad.show(activity);
        }
        // The kind is picked from primaryAd before the new request: 0 when a primary was held,
        // otherwise 4. For example, showing the secondary because primaryAd was null requests with
        // kind 4.
        request(primaryAd != null ? 0 : 4);
    }
}
