package com.welrovan.os14.launcher.setting.pref;

/** How notification badges are displayed; started for a result by the settings screen. */
public class DisplayPreActivity extends BaseSettingActivity {
}
