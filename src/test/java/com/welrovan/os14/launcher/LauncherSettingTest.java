package com.welrovan.os14.launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.iconlib.edit.studio.HomeActivity;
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
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;
import settings.AllSupportAudioAppActivity;
import unnamed.AppUtils;
import unnamed.Background;
import unnamed.ClockWidget;
import unnamed.IconEditFragment;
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

    private static final ComponentName SETTINGS = new ComponentName("com.android.settings", "com.android.settings.Settings");

    /** launchers.json puts the Settings app in the Tools folder (page 1); opens it. */
    private TextView openToolsFolder(Launcher launcher) {
        ViewGroup page = (ViewGroup) launcher.mWorkspace.getPageAt(1);
        page.getChildAt(page.getChildCount() - 1).performClick();
        Folder folder = (Folder) launcher.mDragLayer.getChildAt(launcher.mDragLayer.getChildCount() - 1);
        return (TextView) ((ViewGroup) folder.getChildAt(0)).getChildAt(0);
    }

    private Launcher launcher() throws Exception {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        pm.addActivityIfNotPresent(SETTINGS);
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(SETTINGS, launchable);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Background.finish();
        return launcher;
    }

    @Test
    public void textSizesScaleTheDesktopAndFolderLabels() throws Exception {
        click("click_18");
        ((SeekBar) dialog().findViewById(2131362612)).setProgress(100);
        ok();
        click("click_13");
        ((SeekBar) dialog().findViewById(2131362612)).setProgress(0);
        ok();
        Launcher launcher = launcher();
        float normal = new TextView(launcher).getTextSize();
        ViewGroup page = (ViewGroup) launcher.mWorkspace.getPageAt(1);
        assertEquals(normal * 1.2f, ((TextView) ((ViewGroup) page.getChildAt(page.getChildCount() - 1)).getChildAt(1)).getTextSize(), 0.01f);
        assertEquals(normal * 0.8f, openToolsFolder(launcher).getTextSize(), 0.01f);
    }

    @Test
    public void statusBarSettingsSetTheLaunchersWindow() throws Exception {
        click("pref_hide_status_bar");
        ok();
        assertNotEquals(0, launcher().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        click("pref_hide_status_bar");
        PlayBilling.setPaidForTest(true);
        click("pref_desktop_status_dark_icon");
        Window window = launcher().getWindow();
        assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotEquals(0, window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void drop(Launcher launcher, View item, float x, float y) {
        item.performLongClick();
        launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void editModeMovesAndRemovesItemsUntilBack() throws Exception {
        click("click_22");
        Launcher launcher = launcher();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        View folder = page.getChildAt(2);
        int[] at = new int[2];
        page.getLocationOnScreen(at);
        drop(launcher, folder, at[0] + page.getWidth() * 7 / 8f, at[1] + page.getHeight() * 9 / 10f);
        CellLayout.LayoutParams cell = (CellLayout.LayoutParams) folder.getLayoutParams();
        assertSame(page, folder.getParent());
        assertEquals(34, cell.cellX * 10 + cell.cellY);
        launcher.mEditBar.getChildAt(0).getLocationOnScreen(at);
        drop(launcher, folder, at[0] + 1, at[1] + 1);
        assertNull(folder.getParent());
        launcher.getOnBackPressedDispatcher().onBackPressed();
        assertNull(launcher.mEditBar);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void iconsTakeTheAppliedIconPackAndTheIconShapeSwitches() throws Exception {
        Launcher launcher = launcher();
        TextView app = openToolsFolder(launcher);
        Resources own = launcher.getResources();
        Drawable packIcon = new BitmapDrawable(own, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        ShadowPackageManager.resources.put("com.example.pack", new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                return name.equals("appfilter") ? 1 : 2;
            }

            @Override
            public XmlResourceParser getXml(int id) {
                XmlPullParser xml = Xml.newPullParser();
                try {
                    xml.setInput(new StringReader("<r><item component=\"ComponentInfo{" + SETTINGS.flattenToString() + "}\" drawable=\"settings\"/></r>"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {XmlResourceParser.class},
                        (proxy, method, args) -> method.getName().equals("close") ? null : method.invoke(xml, args));
            }

            @Override
            public Drawable getDrawable(int id, Theme theme) {
                return packIcon;
            }
        });
        PackageInfo pack = new PackageInfo();
        pack.packageName = "com.example.pack";
        shadowOf(launcher.getPackageManager()).installPackage(pack);
        AppUtils.getPrefs(launcher).edit().putString("icon_pack", pack.packageName).commit();
        HomeActivity studio = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) studio.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertSame(packIcon, app.getCompoundDrawables()[1]);

        IconShapeSettingActivity shapes = Robolectric.buildActivity(IconShapeSettingActivity.class).setup().get();
        IconEditFragment editor = (IconEditFragment) shapes.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        editor.targetSwitch.performClick();
        editor.fillColorSwitch.performClick();
        shadowOf(getMainLooper()).idle();
        Bitmap shaped = ((BitmapDrawable) app.getCompoundDrawables()[1]).getBitmap();
        assertEquals(Color.WHITE, shaped.getPixel(20, 20));
        assertEquals(Color.TRANSPARENT, shaped.getPixel(0, 0));
    }

    @Test
    public void clockSettingsSaveReticksTheClock() throws Exception {
        Launcher launcher = launcher();
        ClockWidget clock = (ClockWidget) ((ViewGroup) launcher.mWorkspace.getPageAt(0)).getChildAt(0);
        clock.timeText.setText("");
        Robolectric.buildActivity(ClockSettingActivity.class).setup().get().saveButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertNotEquals("", clock.timeText.getText().toString());
    }
}
