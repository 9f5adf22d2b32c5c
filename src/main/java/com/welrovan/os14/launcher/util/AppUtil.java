/*
 * Small static helpers: the paid check, the app's store address built from its package name, and a
 * share that sends that address as plain text.
 */
package com.welrovan.os14.launcher.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.PlayBilling;

public final class AppUtil {
    private AppUtil() {
    }

    /** True when the prime features are bought. */
    public static boolean isFeatureUnlock(Context context) {
        // The context is not used; the answer comes from PlayBilling alone.
        return PlayBilling.isPaid();
    }

    /** The app's store page. */
    public static String getStoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /** Shares the app's store link through the system chooser. */
    public static void shareApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getStoreUrl(activity));
        // The chooser is titled with the app's own label.
        activity.startActivity(Intent.createChooser(send, activity.getApplicationInfo().loadLabel(activity.getPackageManager())));
    }
}
