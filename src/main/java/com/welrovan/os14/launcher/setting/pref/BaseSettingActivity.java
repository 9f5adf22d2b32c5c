package com.welrovan.os14.launcher.setting.pref;

/** Base of the launcher's preference screens. */
public class BaseSettingActivity extends AppCompatPreferenceActivity {
}
