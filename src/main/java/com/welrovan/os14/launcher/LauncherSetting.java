/*
 * Builds the settings screen in code. The plain preferences come from TITLES, whose index is each
 * one's click type, and the check boxes take the remaining types; the badge and icon-size entries
 * get their own listeners. The click and seek-bar listener classes call back into the static
 * helpers here, which read and write this activity's private progress and preference fields.
 * Results from pickers and pattern screens come back through onActivityResult, which stores the
 * choice or opens the next screen. The conversion helpers at the end map seek-bar positions onto
 * the 80 to 120 percent size scale and its steps.
 */
package com.welrovan.os14.launcher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.SeekBar;

import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

import unnamed.AdLoader;
import unnamed.PlayBilling;
import unnamed.ThemedDialogBuilder;

/**
 * The launcher's settings screen. Each preference carries a LauncherSettingClickListener of its type
 * (key "click_TYPE" for the plain ones); the size dialogs carry the seek-bar listeners.
 */
public class LauncherSetting extends BaseSettingActivity {
    /**
     * Its check box is refreshed in every onResume.
     */
    static final String KEY_DEFAULT_LAUNCHER = "pref_set_default_launcher";
    /**
     * The app picker's request code, matched in onActivityResult.
     */
    static final int REQUEST_APP_CHOOSER = 2;
    /** Text sizes run from 80% to 120% of normal. */
    private static final int MIN_TEXT_SIZE = 80;
    /**
     * Added to MIN_TEXT_SIZE, so the top of the bar is 120%.
     */
    private static final int TEXT_SIZE_RANGE = 40;
    /** Titles of the plain preferences by click type; the check boxes are added on their own. */
    private static final String[] TITLES = {"Show the guide", "Edit the sidebar", "System settings",
            "Restore default settings", "Swipe-up app", "Swipe-down app", "Double-tap app", "Pinch app",
            null, null, "Audio apps", "Theme store", "Restart the launcher", "Folder text size", null, null,
            null, null, "Desktop text size", "Prime features", "Hidden apps", "Rate the app",
            "Edit the home screen", "App library", "App drawer", "Security and privacy", "Share the app"};

    /**
     * Static, so they point at the check boxes of the most recently created settings screen.
     */
    public static CheckBoxPreference mMissedCallCount;
    public static CheckBoxPreference mUnreadGmailCount;
    private CheckBoxPreference mStatusBarPref;
    private CheckBoxPreference mDesktopStatusDarkIconPref;
    private CheckBoxPreference mNotificationBadgePref;
    private int mDesktopTextProgress;
    private int mFolderTextProgress;
    private int mSizeProgress;
    private int mLimitedProgress;
    /**
     * Four steps across the bar: the snapped positions are 0, 25, 50, 75 and 100 when the bar's
     * maximum is 100.
     */
    private final int mTextSizeSteps = 4;
    private final int mSizeSteps = 4;
    /**
     * Set before the app picker starts and read when its result arrives, so it names the
     * preference being chosen.
     */
    private String mChooserKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(screen);
        // The index is the click type handed to the listener. Null titles are skipped, and those
        // types (8, 9, 14 to 17) go to the check boxes added after the loop.
        for (int type = 0; type < TITLES.length; type++) {
            if (TITLES[type] != null) {
                Preference.OnPreferenceClickListener listener = new LauncherSettingClickListener(this, type);
                // Type 20, Hidden apps, has its plain listener wrapped by the feature listener.
                if (type == 20) {
                    listener = new LauncherSettingFeatureClickListener(this, listener);
                }
                // Each plain preference's key is click_ followed by its type.
                add(screen, new Preference(this), "click_" + type, TITLES[type]).setOnPreferenceClickListener(listener);
            }
        }
        mMissedCallCount = addCheckBox(screen, "pref_more_missed_call_count", "Missed call count", 8);
        mUnreadGmailCount = addCheckBox(screen, "pref_more_unread_gmail_count", "Unread mail count", 9);
        addCheckBox(screen, KEY_DEFAULT_LAUNCHER, "Default launcher", 14);
        mStatusBarPref = addCheckBox(screen, "pref_hide_status_bar", "Hide the status bar", 15);
        mDesktopStatusDarkIconPref = addCheckBox(screen, "pref_desktop_status_dark_icon", "Dark status bar icons", 16);
        // Only this box also gets a change listener.
        mDesktopStatusDarkIconPref.setOnPreferenceChangeListener(new LauncherSettingChangeListener(this));
        mNotificationBadgePref = addCheckBox(screen, "pref_notification_badge", "Notification badges", 17);
        add(screen, new Preference(this), "badge_0", "Default badge apps")
                .setOnPreferenceClickListener(new LauncherSettingBadgeClickListener(this, 0));
        add(screen, new Preference(this), "badge_1", "Badge display")
                .setOnPreferenceClickListener(new LauncherSettingBadgeClickListener(this, 1));
        add(screen, new Preference(this), "icon_size", "Icon size").setOnPreferenceClickListener(p -> {
            showIconSizeDialog();
            return true;
        });
        // An interstitial is requested and shown every time the screen is created.
        AdLoader ads = AdLoader.getInstance(this);
        ads.show(this, ads.load("setting", "interstitial", null));
    }

    /** The "Default launcher" box shows whether this app is the Home app now. */
    @Override
    protected void onResume() {
        super.onResume();
        ((CheckBoxPreference) findPreference(KEY_DEFAULT_LAUNCHER)).setChecked(Utilities.isDefaultLauncher(this));
    }

    /**
     * Sets the key and title, adds the preference to the screen and returns it so a listener can
     * be chained on.
     */
    private Preference add(PreferenceScreen screen, Preference pref, String key, String title) {
        pref.setKey(key);
        pref.setTitle(title);
        screen.addPreference(pref);
        return pref;
    }

    private CheckBoxPreference addCheckBox(PreferenceScreen screen, String key, String title, int type) {
        CheckBoxPreference pref = (CheckBoxPreference) add(screen, new CheckBoxPreference(this), key, title);
        // The type ties the box to its branch in LauncherSettingClickListener.
        pref.setOnPreferenceClickListener(new LauncherSettingClickListener(this, type));
        return pref;
    }

    /** Icon size (1.0 is 100%, on the text sizes' scale): the full range on large screens (type 0), the limited one on phones. */
    private void showIconSizeDialog() {
        ThemedDialogBuilder builder = new ThemedDialogBuilder(this, 0);
        builder.setTitle(R.string.icon_size_title);
        builder.setView(R.layout.setting_size_dialog);
        // The OK button reads the bar from the dialog and stores its size. show() comes first, so
        // the bar is looked up in the dialog as shown.
        SeekBar bar = builder.setPositiveButton(R.string.ok, (dialog, which) -> SettingData.setIconSize(this,
                getTextSize(((Dialog) dialog).findViewById(R.id.size_seek_bar)))).setNegativeButton(R.string.cancel, null)
                .show().findViewById(R.id.size_seek_bar);
        bar.setProgressDrawable(getDrawable(R.drawable.setting_seek_bar_track));
        // The stored scale becomes a percent and then a position: 1.0 gives 100, which on a bar
        // with a maximum of 100 is position 50.
        bar.setProgress(getTitleProgress(bar, Math.round(SettingData.getIconSize(this) * 100.0F)));
        // Screens at least 600 dp wide on their shortest side count as large.
        int type = getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 0 : 1;
        bar.setOnSeekBarChangeListener(new LauncherSettingLimitSeekBarListener(this, type));
    }

    void createRestoreDialog() {
        ThemedDialogBuilder builder = new ThemedDialogBuilder(this, 0);
        builder.setTitle(R.string.restore_title);
        builder.setMessage(R.string.restore_message);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // The hidden apps' lock and its pattern are kept.
            boolean lock = SettingData.getCommonLockHiddenApp(this);
            String pattern = SettingData.getCommonChangeUnlockPattern(this);
            // Clears every default preference; the two values saved above are then written back.
            PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
            SettingData.setCommonLockHiddenApp(this, lock);
            SettingData.setCommonChangeUnlockPattern(this, pattern);
            // Recreating rebuilds the screen, so every preference shows its restored value.
            recreate();
        }).setNegativeButton(R.string.cancel, null).show();
    }

    /** Security settings need an unlock pattern: the notice offers to set one (answered under requestCode). */
    static void showNoticesPrefDialog(LauncherSetting activity, int requestCode) {
        ThemedDialogBuilder builder = new ThemedDialogBuilder(activity, 0);
        builder.setTitle(R.string.pattern_notice_title);
        builder.setMessage(R.string.pattern_notice_message);
        // The request code is passed on, so the result returns to this activity's
        // onActivityResult.
        builder.setPositiveButton(R.string.ok, (dialog, which) ->
                UnlockPatternActivity.startUnlockActivity(activity, requestCode, null, null))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** Lets the user pick the app that the preference opens; the choice is stored under its key. */
    static void showAppChooserAcivity(LauncherSetting activity, Preference preference) {
        // Saved on the activity because the result arrives in a later callback.
        activity.mChooserKey = preference.getKey();
        Intent apps = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The system picker lists the launcher activities and returns the chosen one as the result
        // intent's component.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK_ACTIVITY)
                .putExtra(Intent.EXTRA_INTENT, apps)
                .putExtra(Intent.EXTRA_TITLE, preference.getTitle()), REQUEST_APP_CHOOSER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below needs RESULT_OK, so a cancelled picker or pattern screen changes
        // nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_APP_CHOOSER && data != null && data.getComponent() != null) {
            // Stored as package/class, the same string that is shown as the summary.
            String app = data.getComponent().flattenToString();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(mChooserKey, app).apply();
            findPreference(mChooserKey).setSummary(app);
        } else if (requestCode == 33 && data != null) {
            // The new hidden-app list is what Launcher.onResume compares when deciding to rebuild
            // its pages.
            SettingData.setHideAppsJson(this, data.getStringExtra(ABCChoseAppsActivity.EXTRA_JSON));
        } else if (requestCode == 1101) {
            // Opens the hidden-apps screen with its own request code.
            HideAppsShowActivity.startActivity(this, 1001);
        } else if (requestCode == 1102 || requestCode == 101) {
            // Either code opens the security and privacy settings.
            ABCCommonSecurityAndPrivacyPrefActivity.startPrefActivity(this);
        }
    }

    /** Nothing is prepared here: the store loads its own content. */
    static void onThemeStoreClick(LauncherSetting activity) {
    }

    /** Restarts the home screen so that it takes up the settings, and leaves the settings. */
    static void handlePrefClick(LauncherSetting activity, Context context) {
        // CLEAR_TASK together with NEW_TASK ends the launcher's old task and starts a fresh
        // Launcher, so onCreate runs again with the new settings.
        context.startActivity(new Intent(context, Launcher.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    /**
     * Prime features count as unlocked exactly when the billing helper reports a purchase.
     */
    public static boolean isPrimeUnlocked(Context context) {
        return PlayBilling.isPaid();
    }

    /** The bar position that shows a text size given in percent. */
    static int getTitleProgress(SeekBar bar, int percent) {
        // Uses integer arithmetic: 100% on a bar with a maximum of 100 gives (100 - 80) * 100 / 40
        // = 50, and a percent under 80 gives a negative position.
        return (percent - MIN_TEXT_SIZE) * bar.getMax() / TEXT_SIZE_RANGE;
    }

    /** The text size (1.0 is 100%) that the bar shows. */
    public static float getTextSize(SeekBar bar) {
        // The inverse of getTitleProgress: position 50 of 100 gives (80 + 40 * 0.5) / 100 = 1.0.
        return (MIN_TEXT_SIZE + TEXT_SIZE_RANGE * bar.getProgress() / (float) bar.getMax()) / 100.0F;
    }

    /** The bar's progress snapped to the nearest of its steps. */
    static int getStanderProgress(SeekBar bar, int steps) {
        // Rounds to the nearest step and scales back: progress 37 of 100 with 4 steps gives
        // round(1.48) = 1, so 25.
        return Math.round(bar.getProgress() * steps / (float) bar.getMax()) * bar.getMax() / steps;
    }

    /** Like getStanderProgress, but the largest step is left out. */
    static int getStanderProgressLimited(Context context, SeekBar bar, int steps) {
        // The cap is max * (steps - 1) / steps. With 4 steps on a bar of 100, progress 95 snaps to
        // 100 and is then held at 75.
        return Math.min(getStanderProgress(bar, steps), bar.getMax() * (steps - 1) / steps);
    }

    /**
     * Static accessors let the listener classes reach this activity's private fields.
     */
    static CheckBoxPreference getStatusBarPref(LauncherSetting activity) {
        return activity.mStatusBarPref;
    }

    static CheckBoxPreference getDesktopStatusDarkIconPref(LauncherSetting activity) {
        return activity.mDesktopStatusDarkIconPref;
    }

    static CheckBoxPreference getNotificationBadgePref(LauncherSetting activity) {
        return activity.mNotificationBadgePref;
    }

    static int getTextSizeSteps(LauncherSetting activity) {
        return activity.mTextSizeSteps;
    }

    static int getSizeSteps(LauncherSetting activity) {
        return activity.mSizeSteps;
    }

    /**
     * Accessors for the remembered bar positions, which start at 0.
     */
    static int getDesktopTextProgress(LauncherSetting activity) {
        return activity.mDesktopTextProgress;
    }

    static void setDesktopTextProgress(LauncherSetting activity, int progress) {
        activity.mDesktopTextProgress = progress;
    }

    static int getFolderTextProgress(LauncherSetting activity) {
        return activity.mFolderTextProgress;
    }

    static void setFolderTextProgress(LauncherSetting activity, int progress) {
        activity.mFolderTextProgress = progress;
    }

    static int getSizeProgress(LauncherSetting activity) {
        return activity.mSizeProgress;
    }

    static void setSizeProgress(LauncherSetting activity, int progress) {
        activity.mSizeProgress = progress;
    }

    static int getLimitedProgress(LauncherSetting activity) {
        return activity.mLimitedProgress;
    }

    static void setLimitedProgress(LauncherSetting activity, int progress) {
        activity.mLimitedProgress = progress;
    }
}
