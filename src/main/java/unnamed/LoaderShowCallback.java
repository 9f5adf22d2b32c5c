/*
 * Keeps the AdLoader and posts one ActionRunnable per event, each with its own kind: 5 for shown,
 * 7 for impression, 3 for dismissed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import ads_mobile_sdk.ns2;

/** The event callback of the ad manager's current ad: each event is handled on the main thread. */
public class LoaderShowCallback implements ns2.EventCallback {
    public final AdLoader loader;
    /**
     * One main-looper handler is shared by all events; post queues the work even when called on
     * the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public LoaderShowCallback(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        main.post(new ActionRunnable(5, this));
    }

    @Override
    public void onAdImpression() {
        main.post(new ActionRunnable(7, this));
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        main.post(new ActionRunnable(3, this));
    }
}
