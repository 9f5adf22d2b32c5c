package com.welrovan.os14.launcher.setting.pref;

import android.preference.PreferenceActivity;

/** Base of the launcher's preference screens. */
public class BaseSettingActivity extends PreferenceActivity {
}
