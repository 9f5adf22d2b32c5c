/*
 * Every getter and setter opens the default shared preferences and reads or writes one fixed key,
 * so a preference screen that uses the same key shares the value. Setters use apply(): the new
 * value is visible in memory at once, and the disk write follows in the background. Until the
 * first write, each getter returns its default.
 */
package com.welrovan.os14.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import unnamed.DatabaseQueryFunction;

/** The launcher's settings, kept in the default shared preferences (with the settings screen's own). */
public final class SettingData {
    private SettingData() {
    }

    /**
     * Every accessor goes through here, so all keys live in the one file that a PreferenceActivity
     * writes to by default.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Whether the launcher shows its guide when it comes back. */
    public static boolean getIsShowTeachingView(Context context) {
        // False until it is set.
        return prefs(context).getBoolean("pref_is_show_teaching_view", false);
    }

    public static void setIsShowTeachingView(Context context, boolean show) {
        prefs(context).edit().putBoolean("pref_is_show_teaching_view", show).apply();
    }

    /** The packages chosen for a notification count (key names the count), ';'-separated. */
    public static String getNotificationAppsPkg(Context context, String key) {
        // The key itself is the preference name, so each count's list sits under its own key; ""
        // means no apps.
        return prefs(context).getString(key, "");
    }

    public static void setNotificationAppsPkg(Context context, String key, String packages) {
        // Stores the string as given; callers join the packages with ';' first.
        prefs(context).edit().putString(key, packages).apply();
    }

    /** Whether the system is in night mode (by the UI mode bits). */
    public static boolean getNightModeEnable(Context context) {
        return (Boolean) new DatabaseQueryFunction(5).invoke(context.getResources());
    }

    /** 1.0 is 100%. */
    public static float getFolderTextSize(Context context) {
        // A scale factor: 1.2 would mean 120%.
        return prefs(context).getFloat("pref_folder_text_size", 1.0F);
    }

    public static void setFolderTextSize(Context context, float size) {
        prefs(context).edit().putFloat("pref_folder_text_size", size).apply();
    }

    /** 1.0 is 100%. */
    public static float getDesktopTextSize(Context context) {
        return prefs(context).getFloat("pref_desktop_text_size", 1.0F);
    }

    public static void setDesktopTextSize(Context context, float size) {
        prefs(context).edit().putFloat("pref_desktop_text_size", size).apply();
    }

    /** 1.0 is 100%. */
    public static float getIconSize(Context context) {
        return prefs(context).getFloat("pref_icon_size", 1.0F);
    }

    public static void setIconSize(Context context, float size) {
        prefs(context).edit().putFloat("pref_icon_size", size).apply();
    }

    /** The app drawer screen's bar position. */
    public static int getDrawerProgress(Context context) {
        // 0 until the bar is first moved.
        return prefs(context).getInt("pref_drawer_progress", 0);
    }

    public static void setDrawerProgress(Context context, int progress) {
        prefs(context).edit().putInt("pref_drawer_progress", progress).apply();
    }

    /** The settings screen's "Hide the status bar" box. */
    public static boolean getHideStatusBar(Context context) {
        // This class only reads the value; the settings box writes it under the same key.
        return prefs(context).getBoolean("pref_hide_status_bar", false);
    }

    public static boolean getDesktopStatusDarkIcon(Context context) {
        return prefs(context).getBoolean("pref_desktop_status_dark_icon", false);
    }

    public static void setDesktopStatusDarkIcon(Context context, boolean dark) {
        prefs(context).edit().putBoolean("pref_desktop_status_dark_icon", dark).apply();
    }

    /** The hidden apps as a JSON list. */
    public static String getHideAppsJson(Context context) {
        // "" until a list is stored, so readers must accept the empty string as well as a JSON
        // list.
        return prefs(context).getString("pref_hide_apps_json", "");
    }

    public static void setHideAppsJson(Context context, String json) {
        prefs(context).edit().putString("pref_hide_apps_json", json).apply();
    }

    public static boolean getCommonLockHiddenApp(Context context) {
        // The security screen's "Lock hidden apps" box writes this same key, so this returns the
        // box's state.
        return prefs(context).getBoolean("pref_common_lock_hidden_app", false);
    }

    public static void setCommonLockHiddenApp(Context context, boolean lock) {
        prefs(context).edit().putBoolean("pref_common_lock_hidden_app", lock).apply();
    }

    /** The unlock pattern, empty until one is set. */
    public static String getCommonChangeUnlockPattern(Context context) {
        // The pattern is the drawn dots' indexes in order, as UnlockPatternActivity builds it.
        return prefs(context).getString("pref_common_change_unlock_pattern", "");
    }

    public static void setCommonChangeUnlockPattern(Context context, String pattern) {
        // Storing "" makes UnlockPatternActivity take the next drawing as the new pattern.
        prefs(context).edit().putString("pref_common_change_unlock_pattern", pattern).apply();
    }

    public static void setWidgetClockThemeKey(Context context, String key) {
        prefs(context).edit().putString("pref_widget_clock_theme_key", key).apply();
    }

    /** The notification toolbar's tabs: each tab's value, ';'-terminated. */
    public static void setNotificationToolbarMore(Context context, String tabs) {
        // Each tab's value is followed by ';', so two tabs "a" and "b" are stored as "a;b;".
        prefs(context).edit().putString("pref_notification_toolbar_more", tabs).apply();
    }

    public static boolean getCommonEnableNotificationToolbar(Context context) {
        // False until it is turned on.
        return prefs(context).getBoolean("pref_common_enable_notification_toolbar", false);
    }
}
