/*
 * Event callback for one AdRequest. When the full-screen ad shows, it posts an ActionRunnable of
 * kind 2 to the main looper, so the handling runs on the main thread whichever thread the SDK
 * calls back on.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import ads_mobile_sdk.ns2;

/** The event callback of one request's ad: its show is handled on the main thread. */
public class RequestShowCallback implements ns2.EventCallback {
    public final AdRequest request;

    public RequestShowCallback(AdRequest request) {
        this.request = request;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(2, this));
    }
}
