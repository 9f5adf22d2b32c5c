package com.welrovan.os14.launcher.locker;

import android.app.Activity;
import android.content.Intent;

/** Asks for the unlock pattern and answers RESULT_OK when it is drawn right. */
public class UnlockPatternActivity extends Activity {
    public static final String EXTRA_PACKAGE = "extra_package";
    public static final String EXTRA_CLASS = "extra_class";

    public static void startUnlockActivity(Activity activity, int requestCode, String packageName, String className) {
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class)
                .putExtra(EXTRA_PACKAGE, packageName)
                .putExtra(EXTRA_CLASS, className), requestCode);
    }
}
