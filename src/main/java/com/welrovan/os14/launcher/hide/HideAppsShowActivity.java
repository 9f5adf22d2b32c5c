package com.welrovan.os14.launcher.hide;

import android.app.Activity;
import android.content.Intent;

/** Shows the hidden apps. */
public class HideAppsShowActivity extends Activity {

    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, HideAppsShowActivity.class), requestCode);
    }
}
