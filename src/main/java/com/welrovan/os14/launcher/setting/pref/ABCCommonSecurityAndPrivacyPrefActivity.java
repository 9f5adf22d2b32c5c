package com.welrovan.os14.launcher.setting.pref;

import android.app.Activity;
import android.content.Intent;

/** Security and privacy settings (unlock pattern, hidden-app lock). */
public class ABCCommonSecurityAndPrivacyPrefActivity extends BaseSettingActivity {

    public static void startPrefActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ABCCommonSecurityAndPrivacyPrefActivity.class));
    }
}
