package com.welrovan.os14.launcher.setting.pref;

/** The app library's settings. */
public class LibrarySettingActivity extends BaseSettingActivity {
}
