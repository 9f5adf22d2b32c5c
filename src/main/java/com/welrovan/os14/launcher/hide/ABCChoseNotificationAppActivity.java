package com.welrovan.os14.launcher.hide;

import android.app.Activity;
import android.content.Intent;

/** Picks the apps whose notifications a badge counts; gets the chosen packages and their setting key. */
public class ABCChoseNotificationAppActivity extends Activity {
    public static final String EXTRA_PACKAGES = "extra_packages";
    public static final String EXTRA_KEY = "extra_key";

    public static void startActivity(Activity activity, String packages, String key) {
        activity.startActivity(new Intent(activity, ABCChoseNotificationAppActivity.class)
                .putExtra(EXTRA_PACKAGES, packages)
                .putExtra(EXTRA_KEY, key));
    }
}
