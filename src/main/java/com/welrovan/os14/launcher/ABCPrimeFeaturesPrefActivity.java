package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.Intent;

import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

/** Lists the prime features and offers them for purchase. */
public class ABCPrimeFeaturesPrefActivity extends BaseSettingActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ABCPrimeFeaturesPrefActivity.class));
    }
}
