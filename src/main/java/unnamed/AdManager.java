package unnamed;

import android.app.Activity;
import android.content.Context;

import ads_mobile_sdk.FullScreenAd;
import ads_mobile_sdk.cf1;
import ads_mobile_sdk.ft2;
import ads_mobile_sdk.ns2;
import ads_mobile_sdk.ug;

/** The app's ad pool: a primary and a secondary ad kept loaded, and a tertiary and a fallback ad; show() shows the first one held. */
public class AdManager extends BaseAdManager {
    private static AdManager instance;

    public ns2 primaryAd;
    public cf1 secondaryAd;
    public ft2 tertiaryAd;
    public ug fallbackAd;
    public String secondaryStatus = "none";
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

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            AdStats.context = context.getApplicationContext();
            instance = new AdManager();
        }
        return instance;
    }

    /** The first requests: primary and secondary, timed until they fill; tertiary and fallback. */
    public void load() {
        status = "loading";
        requestStartTime = System.currentTimeMillis();
        reportPending = true;
        secondaryStatus = "loading";
        secondaryRequestStartTime = requestStartTime;
        secondaryReportPending = true;
        FullScreenAd.load(cf1.class, ad -> { }, error -> { });
        FullScreenAd.load(ft2.class, ad -> {
            tertiaryAd = ad;
            ad.setAdEventCallback(tertiaryAdCallback);
        }, error -> { });
        FullScreenAd.load(ug.class, ad -> {
            fallbackAd = ad;
            ad.setAdEventCallback(fallbackAdCallback);
        }, error -> { });
    }

    /** A new primary request after the held ad was used. */
    public void reload() {
        status = "loading";
        FullScreenAd.load(ns2.class, ad -> { }, error -> { });
    }

    /** A primary request ahead of need, that keeps the held ad if it fails. */
    public void preload() {
        status = "loading";
        FullScreenAd.load(ns2.class, ad -> { }, error -> { });
    }

    /** An ad is ready to show. */
    public void onAdReady() {
        readyCount++;
    }

    /** Shows the first ad held, over the activity. */
    public void show(Activity activity) {
        FullScreenAd ad = primaryAd != null ? primaryAd : secondaryAd != null ? secondaryAd : tertiaryAd != null ? tertiaryAd : fallbackAd;
        if (ad != null) {
            ad.show(activity);
        }
    }
}
