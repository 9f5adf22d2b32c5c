/*
 * Each count's apps are stored in SettingData under that count's key, ';'-separated. onResume
 * rebuilds one row per key from them, and clicking a row opens the chooser with that key and its
 * current list.
 */
package com.welrovan.os14.launcher.notificationbadge;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps whose badges show the missed call and unread mail counts: a row per count lists its apps,
 * and a click on it picks them again.
 */
public class DefaultBadgeAppsActivity extends Activity {
    /**
     * Paired by index with ROWS. The keys end in "_string", the form
     * ABCChoseNotificationAppActivity matches against its boxes.
     */
    private static final String[] KEYS = {"pref_more_missed_call_count_string", "pref_more_unread_gmail_count_string"};
    /**
     * Each format string takes one argument, the joined app names.
     */
    private static final int[] ROWS = {R.string.badge_missed_call_apps, R.string.badge_unread_mail_apps};
    public LinearLayout mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = ABCChoseAppsActivity.showList(this);
    }

    /** Back from the chooser, the rows show the pick. */
    @Override
    protected void onResume() {
        super.onResume();
        // Rows are built anew on every resume, so the list never holds them twice.
        mList.removeAllViews();
        PackageManager pm = getPackageManager();
        for (int i = 0; i < KEYS.length; i++) {
            String key = KEYS[i];
            String packages = SettingData.getNotificationAppsPkg(this, key);
            List<CharSequence> apps = new ArrayList<>();
            // TextUtils.split gives no parts for an empty string, so a count with no apps shows an
            // empty list.
            for (String pkg : TextUtils.split(packages, ";")) {
                try {
                    apps.add(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)));
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that is no longer installed is shown by its package name.
                    apps.add(pkg);
                }
            }
            TextView row = new TextView(this);
            row.setText(getString(ROWS[i], TextUtils.join(", ", apps)));
            // The click uses this pass's key and list, not the last row's.
            row.setOnClickListener(v -> ABCChoseNotificationAppActivity.startActivity(this, packages, key));
            mList.addView(row);
        }
    }
}
