package com.welrovan.os14.launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import com.welrovan.os14.launcher.dialog.RateComposeDialogActivity;
import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.notificationbadge.DefaultBadgeAppsActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;
import com.welrovan.os14.launcher.setting.pref.DisplayPreActivity;
import com.welrovan.os14.launcher.setting.pref.LibrarySettingActivity;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import settings.AllSupportAudioAppActivity;
import unnamed.PlayBilling;

@RunWith(RobolectricTestRunner.class)
public class LauncherSettingTest {
    private final LauncherSetting activity = Robolectric.buildActivity(LauncherSetting.class).setup().get();

    @After
    public void reset() {
        PlayBilling.setPaidForTest(false);
        Utilities.IS_IOS_LAUNCHER = true;
    }

    private void click(String key) {
        shadowOf(getMainLooper()).idle();
        ListAdapter adapter = activity.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == activity.findPreference(key)) {
                activity.getListView().performItemClick(null, i, i);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    private IntentForResult started() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void assertStarted(Class<?> screen, int requestCode) {
        IntentForResult next = started();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    @Test
    public void clickTypesOpenTheirScreens() {
        Object[][] cases = {{"click_1", SidebarEditActivity.class}, {"click_10", AllSupportAudioAppActivity.class},
                {"click_11", KKStoreTabHostActivity.class}, {"click_19", ABCPrimeFeaturesPrefActivity.class},
                {"click_21", RateComposeDialogActivity.class}, {"click_23", LibrarySettingActivity.class},
                {"click_24", ABCDrawerPrefActivity.class}, {"click_25", ABCCommonSecurityAndPrivacyPrefActivity.class},
                {"badge_0", DefaultBadgeAppsActivity.class}, {"click_12", Launcher.class}};
        for (Object[] c : cases) {
            click((String) c[0]);
            assertStarted((Class<?>) c[1], -1);
        }
        assertTrue(activity.isFinishing());
        click("badge_1");
        assertStarted(DisplayPreActivity.class, 1112);
        click("click_2");
        assertEquals(Settings.ACTION_SETTINGS, started().intent.getAction());
        click("click_26");
        Intent share = started().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
    }

    @Test
    public void gestureAppChooserStoresThePickedApp() {
        click("click_5");
        IntentForResult pick = started();
        assertEquals(Intent.ACTION_PICK_ACTIVITY, pick.intent.getAction());
        ComponentName app = new ComponentName("com.example", "com.example.Main");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setComponent(app));
        assertEquals(app.flattenToString(),
                PreferenceManager.getDefaultSharedPreferences(activity).getString("click_5", null));
    }

    @Test
    public void badgeCountsOpenTheNotificationAppChooser() {
        for (String key : new String[] {"pref_more_missed_call_count", "pref_more_unread_gmail_count"}) {
            click(key);
            assertFalse(((CheckBoxPreference) activity.findPreference(key)).isChecked());
            Intent next = started().intent;
            assertEquals(ABCChoseNotificationAppActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(key + "_string", next.getStringExtra(ABCChoseNotificationAppActivity.EXTRA_KEY));
        }
    }

    @Test
    public void guideIsShownAgainAndEditModeIsOpened() {
        click("click_0");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_is_show_teaching_view", false));
        assertTrue(activity.isFinishing());
        Launcher.sEditModeFromLauncherSetting = false;
        click("click_22");
        assertTrue(Launcher.sEditModeFromLauncherSetting);
    }

    @Test
    public void restoreDialogClearsTheSettings() {
        SettingData.setDesktopTextSize(activity, 1.2F);
        click("click_3");
        ok();
        assertEquals(1.0F, SettingData.getDesktopTextSize(activity), 0F);
    }

    @Test
    public void textSizeDialogsSnapAndStoreTheSize() {
        click("click_13");
        SeekBar bar = dialog().findViewById(2131362612);
        assertEquals(50, bar.getProgress());
        bar.setProgress(70);
        assertEquals(75, bar.getProgress());
        ok();
        assertEquals(1.1F, SettingData.getFolderTextSize(activity), 0.001F);
        click("click_18");
        bar = dialog().findViewById(2131362612);
        bar.setProgress(10);
        assertEquals(0, bar.getProgress());
        ok();
        assertEquals(0.8F, SettingData.getDesktopTextSize(activity), 0.001F);
    }

    @Test
    public void defaultLauncherDialogTextFollowsTheBrand() {
        activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, Launcher.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        String[][] brands = {{"Xiaomi", "Home screen."}, {"Meizu", "Home."}, {"HONOR", "Launcher."}, {"Other", "Home app."}};
        for (String[] brand : brands) {
            ShadowBuild.setBrand(brand[0]);
            click(LauncherSetting.KEY_DEFAULT_LAUNCHER);
            assertTrue(message().endsWith(brand[1]));
        }
        assertFalse(((CheckBoxPreference) activity.findPreference(LauncherSetting.KEY_DEFAULT_LAUNCHER)).isChecked());
        ok();
        assertEquals(Settings.ACTION_HOME_SETTINGS, started().intent.getAction());
    }

    @Test
    public void hidingTheStatusBarIsConfirmed() {
        CheckBoxPreference statusBar = LauncherSetting.getStatusBarPref(activity);
        click("pref_hide_status_bar");
        assertFalse(statusBar.isChecked());
        assertEquals("Hide the status bar?", shadowOf(dialog()).getTitle().toString());
        ok();
        assertTrue(statusBar.isChecked());
        assertFalse(LauncherSetting.getDesktopStatusDarkIconPref(activity).isEnabled());
        click("pref_hide_status_bar");
        assertTrue(LauncherSetting.getDesktopStatusDarkIconPref(activity).isEnabled());
    }

    @Test
    public void darkStatusIconsAreAPrimeFeature() {
        click("pref_desktop_status_dark_icon");
        assertStarted(ABCPrimeFeaturesPrefActivity.class, -1);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_desktop_status_dark_icon", false));
        PlayBilling.setPaidForTest(true);
        click("pref_desktop_status_dark_icon");
        assertNull(started());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_desktop_status_dark_icon", false));
    }

    @Test
    public void badgesAskForNotificationAccess() {
        click("pref_notification_badge");
        assertFalse(LauncherSetting.getNotificationBadgePref(activity).isChecked());
        assertEquals(activity.getString(2131953215), message());
        ok();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", started().intent.getAction());
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/.Listener");
        click("pref_notification_badge");
        assertTrue(LauncherSetting.getNotificationBadgePref(activity).isChecked());
    }

    @Test
    public void primeFeaturesToastWhenUnlocked() {
        PlayBilling.setPaidForTest(true);
        click("click_19");
        assertNull(started());
        assertEquals(activity.getString(2131953453), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hiddenAppsAreLockedThenGuardedByThePattern() {
        click("click_20");
        assertStarted(ABCPrimeFeaturesPrefActivity.class, -1);
        assertNull(started());
        PlayBilling.setPaidForTest(true);
        click("click_20");
        assertStarted(HideAppsShowActivity.class, 1001);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_common_lock_hidden_app", true)
                .putString("pref_common_change_unlock_pattern", "0125").commit();
        click("click_20");
        IntentForResult unlock = started();
        assertEquals(1101, unlock.requestCode);
        shadowOf(activity).receiveResult(unlock.intent, Activity.RESULT_OK, null);
        assertStarted(HideAppsShowActivity.class, 1001);
        Utilities.IS_IOS_LAUNCHER = false;
        click("click_20");
        IntentForResult chooser = started();
        assertEquals(33, chooser.requestCode);
        assertEquals(activity.getString(2131953652), chooser.intent.getStringExtra(ABCChoseAppsActivity.EXTRA_TITLE));
    }

    @Test
    public void securitySettingsNeedAPatternOutsideTheIosBuild() {
        Utilities.IS_IOS_LAUNCHER = false;
        click("click_25");
        ok();
        assertStarted(UnlockPatternActivity.class, 101);
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("pref_common_change_unlock_pattern", "0125").commit();
        click("click_25");
        assertStarted(UnlockPatternActivity.class, 1102);
    }

    @Test
    public void iconSizeSnapsWithinItsLimitOnPhones() {
        click("icon_size");
        SeekBar bar = dialog().findViewById(2131362612);
        bar.setProgress(95);
        assertEquals(75, bar.getProgress());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void iconSizeSnapsToEveryStepOnTablets() {
        click("icon_size");
        SeekBar bar = dialog().findViewById(2131362612);
        bar.setProgress(95);
        assertEquals(100, bar.getProgress());
    }

    @Test
    public void drawerSeekBarSnapsToItsSteps() {
        click("click_24");
        ABCDrawerPrefActivity drawer = Robolectric.buildActivity(ABCDrawerPrefActivity.class, started().intent).setup().get();
        shadowOf(getMainLooper()).idle();
        SeekBar bar = (SeekBar) drawer.getListView().getAdapter().getView(0, null, drawer.getListView());
        bar.setProgress(38);
        assertEquals(50, bar.getProgress());
        bar.setProgress(10);
        assertEquals(0, bar.getProgress());
        bar.setProgress(90);
        assertEquals(100, bar.getProgress());
    }
}
