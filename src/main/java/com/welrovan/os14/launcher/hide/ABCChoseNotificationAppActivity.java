/*
 * A settings key and its package list come in as extras. The chooser base class shows the list as
 * the starting pick, and onChosen writes the new pick back under the same key.
 */
package com.welrovan.os14.launcher.hide;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.text.TextUtils;

import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.Arrays;
import java.util.List;

/**
 * Picks the apps whose notifications a badge counts; gets the chosen packages (';'-separated) and their
 * setting key, stores the pick under that key, and the count's box on the settings screen follows it.
 */
public class ABCChoseNotificationAppActivity extends ABCChoseAppsActivity {
    public static final String EXTRA_PACKAGES = "extra_packages";
    public static final String EXTRA_KEY = "extra_key";

    public static void startActivity(Activity activity, String packages, String key) {
        activity.startActivity(new Intent(activity, ABCChoseNotificationAppActivity.class)
                .putExtra(EXTRA_PACKAGES, packages)
                .putExtra(EXTRA_KEY, key));
    }

    @Override
    protected List<String> getChosen() {
        // Splits the ';' list, so "a.b;c.d" gives [a.b, c.d]; the result is a fixed-size view over
        // the split array.
        return Arrays.asList(getIntent().getStringExtra(EXTRA_PACKAGES).split(";"));
    }

    @Override
    protected void onChosen(List<String> packages) {
        String key = getIntent().getStringExtra(EXTRA_KEY);
        // The packages are joined with ';' again, the same form getChosen reads back.
        SettingData.setNotificationAppsPkg(this, key, TextUtils.join(";", packages));
        for (CheckBoxPreference box : new CheckBoxPreference[] {LauncherSetting.mMissedCallCount, LauncherSetting.mUnreadGmailCount}) {
            // A box matches when its key with "_string" appended equals the extra key; a null box,
            // whose screen has not been built, is passed over.
            if (box != null && key.equals(box.getKey() + "_string")) {
                // The box is checked while at least one app is chosen and cleared when the pick is
                // empty.
                box.setChecked(!packages.isEmpty());
            }
        }
    }
}
