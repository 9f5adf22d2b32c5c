/*
 * A static check run before a prime feature; callers stop when it returns true.
 */
package unnamed;

import android.app.Activity;

import com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity;

/** Stops the use of a prime feature that has not been bought. */
public final class FeatureGate {
    private FeatureGate() {
    }

    /** True when the feature is locked: the prime features screen is opened instead. */
    public static boolean interceptLocked(Activity activity) {
        // A paid user passes with false, and no screen is opened.
        if (PlayBilling.isPaid()) {
            return false;
        }
        ABCPrimeFeaturesPrefActivity.startActivity(activity);
        return true;
    }
}
