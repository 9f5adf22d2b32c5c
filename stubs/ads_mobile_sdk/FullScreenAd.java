package ads_mobile_sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.function.Consumer;

import unnamed.AdRequestError;
import unnamed.AdShowError;

/** Stand-in for a full-screen ad of the ads SDK (not rebuilt): a load fails with "No fill" unless a test filled an ad of that kind. */
public abstract class FullScreenAd {
    /** The ads that tests filled, taken by the loads of their kind. */
    public static final ArrayList<FullScreenAd> FILLED = new ArrayList<>();

    public Object adEventCallback;

    /** The ad's event callback: a FullScreenAd.EventCallback, or null. */
    public void setAdEventCallback(Object callback) {
        adEventCallback = callback;
    }

    public interface EventCallback {
        default void onAdShowedFullScreenContent() {
        }

        default void onAdImpression() {
        }

        default void onAdDismissedFullScreenContent() {
        }

        default void onAdFailedToShowFullScreenContent(AdShowError error) {
        }
    }

    public static <T extends FullScreenAd> void load(Class<T> kind, Consumer<T> onLoaded, Consumer<AdRequestError> onFailed) {
        for (FullScreenAd ad : FILLED) {
            if (kind.isInstance(ad)) {
                FILLED.remove(ad);
                onLoaded.accept(kind.cast(ad));
                return;
            }
        }
        onFailed.accept(new AdRequestError("No fill"));
    }

    public void show(Activity activity) {
        if (activity.isFinishing() && adEventCallback != null) {
            ((EventCallback) adEventCallback).onAdFailedToShowFullScreenContent(new AdShowError("The activity is finishing"));
        }
    }
}
