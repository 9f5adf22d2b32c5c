/*
 * Robolectric tests that drive the settings screen by touching its preference rows and checking
 * which screen each row starts and with which request code. The recorded intents are then used to
 * build those screens, and their results are handed back by hand. Each test gets a fresh, resumed
 * LauncherSetting from the field initializers. The after-test hook resets the static paid flag and
 * build flag that tests change. Many tests then build a Launcher and check that the stored
 * settings reach its home screen, folders, icons and window.
 */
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
import android.app.WallpaperManager;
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
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.iconlib.edit.studio.HomeActivity;
import com.welrovan.os14.launcher.dialog.RateComposeDialogActivity;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity;
import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.notificationbadge.DefaultBadgeAppsActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;
import com.welrovan.os14.launcher.setting.pref.AppCompatPreferenceActivity;
import com.welrovan.os14.launcher.setting.pref.DisplayPreActivity;
import com.welrovan.os14.launcher.setting.pref.LibrarySettingActivity;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
    /**
     * JUnit makes a new instance for each test, so every test starts from a newly created, started
     * and resumed settings screen.
     */
    private final ActivityController<LauncherSetting> settings = Robolectric.buildActivity(LauncherSetting.class).setup();
    private final LauncherSetting activity = settings.get();

    @After
    public void reset() {
        // These are static and would otherwise carry over into later tests in the same JVM.
        PlayBilling.setPaidForTest(false);
        Utilities.IS_IOS_LAUNCHER = true;
    }

    private void click(String key) {
        click(activity, key);
    }

    /** Scrolls the settings' list to the preference's row and touches it. */
    public static void click(LauncherSetting settings, String key) {
        // Rows are matched to the preference by identity. setSelection scrolls the row into view,
        // and idling lets the list lay it out. Only visible rows have child views, so the child
        // index is the position minus the first visible one: position 12 with 10 first visible is
        // child 2.
        ListView list = settings.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) == settings.findPreference(key)) {
                list.setSelection(i);
                shadowOf(getMainLooper()).idle();
                touch(list.getChildAt(i - list.getFirstVisiblePosition()));
            }
        }
    }

    private static void touch(View view) {
        HomeScreenTest.tap(view);
    }

    private IntentForResult started() {
        // Consumes the next recorded start from the queue and returns null when none is left,
        // which tests use to prove that nothing was started.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * A plain startActivity is recorded as a request with code -1, so -1 here means the row did
     * not ask for a result.
     */
    private IntentForResult assertStarted(Class<?> screen, int requestCode) {
        IntentForResult next = started();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, IntentForResult request) {
        // The screen is built from the exact intent the settings sent, so any extras they set
        // reach it.
        return Robolectric.buildActivity(screen, request.intent).setup();
    }

    /** Hands the screen's answer to the request back to the activity that made it. */
    private static void answer(Activity to, IntentForResult request, Activity screen) {
        // Robolectric does not carry results between activities, so this reads what the screen
        // passed to setResult and delivers it to the requester's onActivityResult under the
        // original request.
        shadowOf(to).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void tap(ViewGroup list, int index) {
        // A negative index counts from the end: with 5 children, -1 taps child 4.
        touch(list.getChildAt(index < 0 ? list.getChildCount() + index : index));
    }

    /** Draws the pattern on the pad, then OK. */
    private static UnlockPatternActivity draw(UnlockPatternActivity pad, String pattern) {
        // Each digit is a dot's child index on the pad, so "0125" taps dots 0, 1, 2 and 5.
        for (char dot : pattern.toCharArray()) {
            tap(pad.mPad, dot - '0');
        }
        // The pad's parent has the OK button as its last child.
        tap((ViewGroup) pad.mPad.getParent(), -1);
        return pad;
    }

    private AlertDialog dialog() {
        // This is the most recent dialog shown anywhere in the test, so each helper below acts on
        // the dialog opened by the latest click.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void ok() {
        touch(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    @Test
    public void clickTypesOpenTheirScreens() {
        // Each key is paired with the screen its row opens; all of them are plain starts.
        Object[][] cases = {{"click_1", SidebarEditActivity.class}, {"click_10", AllSupportAudioAppActivity.class},
                {"click_11", KKStoreTabHostActivity.class}, {"click_19", ABCPrimeFeaturesPrefActivity.class},
                {"click_21", RateComposeDialogActivity.class}, {"click_24", ABCDrawerPrefActivity.class},
                {"click_25", ABCCommonSecurityAndPrivacyPrefActivity.class},
                {"badge_0", DefaultBadgeAppsActivity.class}, {"click_12", Launcher.class}};
        for (Object[] c : cases) {
            click((String) c[0]);
            assertStarted((Class<?>) c[1], -1);
        }
        // After these starts the settings screen is finishing, yet its list still takes the clicks
        // below.
        assertTrue(activity.isFinishing());
        click("badge_1");
        // badge_1 asks for a result with code 1112; the display screen is then built from that
        // request.
        DisplayPreActivity display = open(DisplayPreActivity.class, assertStarted(DisplayPreActivity.class, 1112)).get();
        click("click_23");
        LibrarySettingActivity library = open(LibrarySettingActivity.class, assertStarted(LibrarySettingActivity.class, -1)).get();
        // The back button of both preference screens finishes them.
        for (AppCompatPreferenceActivity screen : new AppCompatPreferenceActivity[] {display, library}) {
            touch(screen.backButton);
            assertTrue(screen.isFinishing());
        }
        click("click_2");
        // click_2 sends the system settings action instead of naming a component.
        assertEquals(Settings.ACTION_SETTINGS, started().intent.getAction());
        click("click_26");
        // click_26 wraps its share intent in a chooser, so the text is read from the inner
        // EXTRA_INTENT; it ends with the package name.
        Intent share = started().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
    }

    @Test
    public void gestureAppChooserStoresThePickedApp() {
        click("click_5");
        IntentForResult pick = started();
        assertEquals(Intent.ACTION_PICK_ACTIVITY, pick.intent.getAction());
        ComponentName app = new ComponentName("com.example", "com.example.Main");
        // The picked app comes back as the component of the result intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setComponent(app));
        // The value is stored flattened, as "com.example/com.example.Main", under the row's own
        // key.
        assertEquals(app.flattenToString(),
                PreferenceManager.getDefaultSharedPreferences(activity).getString("click_5", null));
    }

    @Test
    public void badgeCountsOpenTheNotificationAppChooser() {
        for (String key : new String[] {"pref_more_missed_call_count", "pref_more_unread_gmail_count"}) {
            click(key);
            // Touching the box does not check it; an app has to be picked first.
            assertFalse(((CheckBoxPreference) activity.findPreference(key)).isChecked());
            Intent next = started().intent;
            assertEquals(ABCChoseNotificationAppActivity.class.getName(), next.getComponent().getClassName());
            // The chooser is told which key to store under: the preference key plus "_string".
            assertEquals(key + "_string", next.getStringExtra(ABCChoseNotificationAppActivity.EXTRA_KEY));
            // Confirming with the last row and nothing picked leaves the box unchecked.
            tap(Robolectric.buildActivity(ABCChoseNotificationAppActivity.class, next).setup().get().mList, -1);
            assertFalse(((CheckBoxPreference) activity.findPreference(key)).isChecked());
            click(key);
            ABCChoseNotificationAppActivity chooser = open(ABCChoseNotificationAppActivity.class, started()).get();
            // Picking the first listed app and confirming checks the box and stores that app's
            // package, which here is this package.
            tap(chooser.mList, 0);
            tap(chooser.mList, -1);
            assertTrue(((CheckBoxPreference) activity.findPreference(key)).isChecked());
            assertEquals(activity.getPackageName(), SettingData.getNotificationAppsPkg(activity, key + "_string"));
        }
    }

    @Test
    public void defaultBadgeAppsListAndPickTheCountsApps() {
        click("badge_0");
        ActivityController<DefaultBadgeAppsActivity> badges = open(DefaultBadgeAppsActivity.class, started());
        // Row 1 opens the notification app chooser for a result.
        tap(badges.get().mList, 1);
        ABCChoseNotificationAppActivity chooser = open(ABCChoseNotificationAppActivity.class,
                shadowOf(badges.get()).getNextStartedActivityForResult()).get();
        tap(chooser.mList, 0);
        tap(chooser.mList, -1);
        // Pausing and resuming makes the list rebuild, so row 1 shows the picked app's name after
        // its label.
        badges.pause().resume();
        assertEquals("Unread mail count: " + activity.getString(R.string.app_name),
                ((TextView) badges.get().mList.getChildAt(1)).getText().toString());
    }

    @Test
    @Config(qualifiers = "night")
    public void audioAppsListTheAppsThatPlayAudioInTheNightTheme() throws Exception {
        ComponentName player = new ComponentName("com.example.player", "com.example.player.Play");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("audio/*");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(player, filter);
        click("click_10");
        LinearLayout list = open(AllSupportAudioAppActivity.class, started()).get().mList;
        // Under the night qualifier the row text is light, with luminance above one half.
        assertTrue(Color.luminance(((TextView) list.getChildAt(0)).getCurrentTextColor()) > 0.5f);
        assertEquals(1, list.getChildCount());
        // Each row is tagged with its app's package name.
        assertEquals("com.example.player", list.getChildAt(0).getTag());
    }

    @Test
    public void rateOpensTheStorePage() {
        click("click_21");
        RateComposeDialogActivity rate = open(RateComposeDialogActivity.class, started()).get();
        rate.rateButton.performClick();
        // The rate button opens the app's store page, using the package name as the id, and closes
        // the dialog screen.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(rate).getNextStartedActivity().getDataString());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void guideIsShownAgainAndEditModeIsOpened() {
        // Asked for twice, the guide shows once
        click("click_0");
        click("click_0");
        // The guide row finishes the settings screen.
        assertTrue(activity.isFinishing());
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        // The first Launcher start opens the set-default guide.
        assertEquals(SetDefaultLauncherActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        home.pause().resume();
        // Resuming does not open it again, which is the "shows once" the comment above states.
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        // The static flag is cleared first, so the check after click_22 proves that the click set
        // it.
        Launcher.sEditModeFromLauncherSetting = false;
        click("click_22");
        assertTrue(Launcher.sEditModeFromLauncherSetting);
    }

    @Test
    public void restoreDialogClearsTheSettings() {
        // Three stored values are changed before the restore; only the text size goes back to its
        // default of 1.0, while the lock flag and the pattern survive.
        SettingData.setDesktopTextSize(activity, 1.2F);
        SettingData.setCommonLockHiddenApp(activity, true);
        SettingData.setCommonChangeUnlockPattern(activity, "0125");
        click("click_3");
        ok();
        assertEquals(1.0F, SettingData.getDesktopTextSize(activity), 0F);
        assertTrue(SettingData.getCommonLockHiddenApp(activity));
        assertEquals("0125", SettingData.getCommonChangeUnlockPattern(activity));
    }

    @Test
    public void defaultLauncherBoxFollowsTheHomeAppAndItsDialogTheBrand() {
        CheckBoxPreference box = (CheckBoxPreference) activity.findPreference(LauncherSetting.KEY_DEFAULT_LAUNCHER);
        // The box starts checked while the Launcher component is enabled; disabling the component
        // and resuming the screen unchecks it.
        assertTrue(box.isChecked());
        activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, Launcher.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        settings.pause().resume();
        assertFalse(box.isChecked());
        // Each brand gets its own closing sentence in the dialog's message, and "Other" falls to
        // the generic one.
        String[][] brands = {{"Xiaomi", "Home screen."}, {"Meizu", "Home."}, {"HONOR", "Launcher."}, {"Other", "Home app."}};
        for (String[] brand : brands) {
            ShadowBuild.setBrand(brand[0]);
            // Each click opens a new dialog; message() reads the latest one.
            click(LauncherSetting.KEY_DEFAULT_LAUNCHER);
            assertTrue(message().endsWith(brand[1]));
        }
        assertTrue(message().contains("settings and pick"));
        // The click only shows the dialog and leaves the box unchecked; OK then opens the home
        // settings.
        assertFalse(box.isChecked());
        ok();
        assertEquals(Settings.ACTION_HOME_SETTINGS, started().intent.getAction());
    }

    @Test
    public void hidingTheStatusBarIsConfirmed() {
        CheckBoxPreference statusBar = LauncherSetting.getStatusBarPref(activity);
        click("pref_hide_status_bar");
        // The box stays unchecked until the confirmation dialog's OK.
        assertFalse(statusBar.isChecked());
        assertEquals("Hide the status bar?", shadowOf(dialog()).getTitle().toString());
        ok();
        assertTrue(statusBar.isChecked());
        // While the status bar is hidden, the dark-icon preference is disabled; unhiding enables
        // it again.
        assertFalse(LauncherSetting.getDesktopStatusDarkIconPref(activity).isEnabled());
        click("pref_hide_status_bar");
        assertTrue(LauncherSetting.getDesktopStatusDarkIconPref(activity).isEnabled());
    }

    @Test
    public void darkStatusIconsAreAPrimeFeature() {
        click("pref_desktop_status_dark_icon");
        // Without the paid flag, the row opens the prime screen and the value stays false.
        assertStarted(ABCPrimeFeaturesPrefActivity.class, -1);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_desktop_status_dark_icon", false));
        PlayBilling.setPaidForTest(true);
        click("pref_desktop_status_dark_icon");
        // Once paid, nothing is started and the value is stored as true.
        assertNull(started());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_desktop_status_dark_icon", false));
    }

    @Test
    public void badgesAskForNotificationAccess() {
        click("pref_notification_badge");
        assertFalse(LauncherSetting.getNotificationBadgePref(activity).isChecked());
        // Without notification access, the box stays unchecked and a dialog explains; OK opens the
        // listener settings.
        assertEquals(activity.getString(R.string.notice_badge_message), message());
        ok();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", started().intent.getAction());
        // Listing a component of this package among the enabled listeners grants access, so the
        // next click checks the box.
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
        // When already paid, the prime row only shows a toast.
        assertEquals(activity.getString(R.string.prime_already_unlocked), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hiddenAppsAreLockedThenGuardedByThePattern() throws Exception {
        click("click_20");
        // Unpaid, the row starts only the prime screen; nothing else is queued.
        assertStarted(ABCPrimeFeaturesPrefActivity.class, -1);
        assertNull(started());
        PlayBilling.setPaidForTest(true);
        click("click_20");
        // Paid, with no lock set, the hidden apps screen opens directly with code 1001.
        assertStarted(HideAppsShowActivity.class, 1001);
        // The security screen: the lock on, and a pattern set on the pad (OK with no dot stores none).
        click("click_25");
        ABCCommonSecurityAndPrivacyPrefActivity security = open(ABCCommonSecurityAndPrivacyPrefActivity.class, started()).get();
        // Row 0 turns the lock on; row 1 opens the pattern pad.
        tap(security.getListView(), 0);
        tap(security.getListView(), 1);
        // OK with no dots keeps the pad on its draw prompt.
        UnlockPatternActivity set = draw(open(UnlockPatternActivity.class, shadowOf(security).getNextStartedActivityForResult()).get(), "");
        assertEquals(activity.getString(R.string.pattern_draw), set.mMessage.getText().toString());
        tap(set.mPad, 0);
        // A tapped dot shows the filled circle mark.
        assertEquals("\u25CF", ((TextView) set.mPad.getChildAt(0)).getText().toString());
        // Dot 0, tapped above, stays drawn, so adding 1, 2 and 5 stores the pattern 0125 that the
        // unlock below expects.
        draw(set, "125");
        click("click_20");
        IntentForResult unlock = started();
        // With the lock on, the row first asks for the pattern with code 1101.
        assertEquals(1101, unlock.requestCode);
        UnlockPatternActivity pad = draw(open(UnlockPatternActivity.class, unlock).get(), "012");
        // A wrong pattern keeps the pad open and shows the wrong-pattern message.
        assertFalse(pad.isFinishing());
        assertEquals(activity.getString(R.string.pattern_wrong), pad.mMessage.getText().toString());
        // The pad then takes a new attempt; the right pattern's result makes the settings open the
        // hidden apps screen with 1001.
        answer(activity, unlock, draw(pad, "0125"));
        HideAppsShowActivity hidden = open(HideAppsShowActivity.class, assertStarted(HideAppsShowActivity.class, 1001)).get();
        // Row 0 opens the app chooser for a result; its first app is picked and confirmed with the
        // last row.
        tap(hidden.mList, 0);
        IntentForResult edit = shadowOf(hidden).getNextStartedActivityForResult();
        ABCChoseAppsActivity apps = open(ABCChoseAppsActivity.class, edit).get();
        tap(apps.mList, 0);
        tap(apps.mList, -1);
        // A home screen is built and turned to page 3 before the choice is handed back, so the
        // resume below shows what hiding removed.
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        Background.finish();
        Workspace workspace = home.get().mWorkspace;
        HomeScreenTest.turnTo(workspace, 3);
        answer(hidden, edit, apps);
        // The hidden apps are stored as a JSON array of package names.
        assertEquals("[\"" + activity.getPackageName() + "\"]", SettingData.getHideAppsJson(activity));
        // Back on it, the home screen leaves the hidden app out (no page after the default layout's three) and shows
        // the last page; the hidden apps' screen lists it, a tap starting it.
        home.pause().resume();
        Background.finish();
        assertEquals(3, workspace.getChildCount());
        // The scroll equals two page widths, which is page index 2, the last of three.
        assertEquals(2 * workspace.getWidth(), workspace.getScrollX());
        // Row 1 of the hidden apps list is the hidden app; tapping it starts its Launcher
        // activity.
        tap(hidden.mList, 1);
        assertEquals(Launcher.class.getName(), shadowOf(hidden).getNextStartedActivity().getComponent().getClassName());
        // Outside the iOS build, the row opens the app chooser directly with code 33 and a title
        // extra.
        Utilities.IS_IOS_LAUNCHER = false;
        click("click_20");
        IntentForResult chooser = started();
        assertEquals(33, chooser.requestCode);
        assertEquals(activity.getString(R.string.hidden_apps_title), chooser.intent.getStringExtra(ABCChoseAppsActivity.EXTRA_TITLE));
        apps = open(ABCChoseAppsActivity.class, chooser).get();
        // The app already hidden comes up checked.
        assertTrue(((CheckBox) apps.mList.getChildAt(0)).isChecked());
        tap(apps.mList, 0);
        tap(apps.mList, 1);
        tap(apps.mList, -1);
        answer(activity, chooser, apps);
        // After these taps the stored list is empty, and the resumed home screen shows a fourth
        // page again.
        assertEquals("[]", SettingData.getHideAppsJson(activity));
        home.pause().resume();
        Background.finish();
        assertEquals("Launcher settings", ((TextView) ((ViewGroup) home.get().mWorkspace.getPageAt(3)).getChildAt(1)).getText().toString());
    }

    @Test
    public void securitySettingsNeedAPatternOutsideTheIosBuildAndChangeIt() {
        // Outside the iOS build with no pattern, opening security first asks for one through a
        // dialog and then the pad with code 101; the security screen follows.
        Utilities.IS_IOS_LAUNCHER = false;
        click("click_25");
        ok();
        IntentForResult set = assertStarted(UnlockPatternActivity.class, 101);
        answer(activity, set, draw(open(UnlockPatternActivity.class, set).get(), "0125"));
        assertStarted(ABCCommonSecurityAndPrivacyPrefActivity.class, -1);
        click("click_25");
        // With a pattern set, the security row checks it first with code 1102.
        IntentForResult check = assertStarted(UnlockPatternActivity.class, 1102);
        ActivityController<UnlockPatternActivity> pad = open(UnlockPatternActivity.class, check);
        // Leaving the pad with Back gives no success result, so nothing is started.
        pad.get().onBackPressed();
        answer(activity, check, pad.get());
        assertNull(started());
        click("click_25");
        check = started();
        answer(activity, check, draw(open(UnlockPatternActivity.class, check).get(), "0125"));
        // Its pattern row asks for the old pattern, then takes a new one.
        ABCCommonSecurityAndPrivacyPrefActivity security = open(ABCCommonSecurityAndPrivacyPrefActivity.class,
                assertStarted(ABCCommonSecurityAndPrivacyPrefActivity.class, -1)).get();
        tap(security.getListView(), 1);
        IntentForResult old = shadowOf(security).getNextStartedActivityForResult();
        answer(security, old, draw(open(UnlockPatternActivity.class, old).get(), "0125"));
        // Back on the new pad keeps the old pattern.
        set = shadowOf(security).getNextStartedActivityForResult();
        pad = open(UnlockPatternActivity.class, set);
        pad.get().onBackPressed();
        answer(security, set, pad.get());
        // Backing out of the new pad leaves the old pattern stored.
        assertEquals("0125", SettingData.getCommonChangeUnlockPattern(activity));
        tap(security.getListView(), 1);
        old = shadowOf(security).getNextStartedActivityForResult();
        answer(security, old, draw(open(UnlockPatternActivity.class, old).get(), "0125"));
        // On the new pad, OK stores the drawn pattern by itself, with no result handed back.
        draw(open(UnlockPatternActivity.class, shadowOf(security).getNextStartedActivityForResult()).get(), "036");
        assertEquals("036", SettingData.getCommonChangeUnlockPattern(activity));
    }

    @Test
    public void iconSizeSnapsWithinItsLimitOnPhonesAndSizesTheIcons() throws Exception {
        click("icon_size");
        SeekBar bar = dialog().findViewById(R.id.size_seek_bar);
        // On a phone the bar cannot go past its limit, so 95 snaps to 75.
        bar.setProgress(95);
        assertEquals(75, bar.getProgress());
        ok();
        click("icon_size");
        assertEquals(75, ((SeekBar) dialog().findViewById(R.id.size_seek_bar)).getProgress());
        Launcher launcher = launcher();
        int own = launcher.getPackageManager().getActivityIcon(SETTINGS).getIntrinsicWidth();
        // At 75 the folder's icon draws at 1.1 times the app's own icon width: 48 px becomes 53.
        assertEquals(Math.round(own * 1.1F), openToolsFolder(launcher).getCompoundDrawables()[1].getIntrinsicWidth());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void iconSizeSnapsToEveryStepOnTablets() {
        click("icon_size");
        SeekBar bar = dialog().findViewById(R.id.size_seek_bar);
        bar.setProgress(95);
        // On sw600dp the limit is gone, and 95 snaps to the step at 100.
        assertEquals(100, bar.getProgress());
    }

    @Test
    public void drawerBarKeepsItsStep() {
        click("click_24");
        IntentForResult drawer = started();
        for (int progress : new int[] {38, 0}) {
            ABCDrawerPrefActivity screen = open(ABCDrawerPrefActivity.class, drawer).get();
            SeekBar bar = (SeekBar) screen.getListView().getAdapter().getView(0, null, screen.getListView());
            // The first opening shows 0 and is set to 38; reopened, it shows 50, so 38 was kept as
            // the step 50.
            assertEquals(progress == 38 ? 0 : 50, bar.getProgress());
            bar.setProgress(progress);
        }
    }

    /**
     * Settings is registered as a launchable app by launcher(), so the default layout's Tools
     * folder has an app to show.
     */
    private static final ComponentName SETTINGS = new ComponentName("com.android.settings", "com.android.settings.Settings");

    /** launchers.json puts the Settings app in the Tools folder (page 1); opens it. */
    private TextView openToolsFolder(Launcher launcher) {
        // The folder is the page's last child; opening it adds the folder view as the drag layer's
        // last child.
        ViewGroup page = (ViewGroup) launcher.mWorkspace.getPageAt(1);
        page.getChildAt(page.getChildCount() - 1).performClick();
        Folder folder = (Folder) launcher.mDragLayer.getChildAt(launcher.mDragLayer.getChildCount() - 1);
        return (TextView) ((ViewGroup) folder.getChildAt(0)).getChildAt(0);
    }

    /**
     * The new Launcher reads the current settings, so tests call this after changing them.
     */
    private Launcher launcher() throws Exception {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        pm.addActivityIfNotPresent(SETTINGS);
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        // MAIN with CATEGORY_LAUNCHER is what makes the component show as an app.
        pm.addIntentFilterForActivity(SETTINGS, launchable);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Background.finish();
        return launcher;
    }

    @Test
    public void textSizesScaleTheDesktopAndFolderLabels() throws Exception {
        click("click_18");
        SeekBar bar = dialog().findViewById(R.id.size_seek_bar);
        bar.setProgress(95);
        assertEquals(100, bar.getProgress());
        ok();
        // The two size bars end at 100 and 10. The desktop folder's label comes out 1.2 times a
        // default TextView's text size, and the app inside the folder 0.8 times.
        click("click_13");
        ((SeekBar) dialog().findViewById(R.id.size_seek_bar)).setProgress(10);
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
        // Hiding the status bar makes a newly built Launcher's window fullscreen.
        assertNotEquals(0, launcher().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        click("pref_hide_status_bar");
        PlayBilling.setPaidForTest(true);
        click("pref_desktop_status_dark_icon");
        Window window = launcher().getWindow();
        assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With the bar shown again and dark icons on, fullscreen is off and the light-status-bar
        // flag asks for dark icons.
        assertNotEquals(0, window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** A finger holds the item, moves and lifts at x, y. */
    private void drop(Launcher launcher, View item, float x, float y) {
        int[] at = new int[2];
        item.getLocationOnScreen(at);
        // The finger goes down 10 px inside the item and is held for a second, so a long press
        // fires before the move.
        launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void editModeMovesAndRemovesItemsUntilBack() throws Exception {
        // click_22 sets the edit-mode flag, so the Launcher built next opens in edit mode.
        click("click_22");
        Launcher launcher = launcher();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        // Child 2 of page 0 is a folder; child 0 is the clock.
        View folder = page.getChildAt(2);
        int[] at = new int[2];
        page.getLocationOnScreen(at);
        // The bar sits above the cells
        assertEquals(launcher.mEditBar.getBottom(), at[1]);
        // Its background screen: the picker cancelled first, then a picture picked, kept by Done, shows on the folder;
        // opened again, another picked and Back: the kept one stays
        for (String picture : new String[] {"icon_pack_default", "icon_pack_dot"}) {
            HomeScreenTest.tap(folder);
            FolderSuperConfigActivity config = Robolectric.buildActivity(FolderSuperConfigActivity.class,
                    shadowOf(launcher).getNextStartedActivity()).setup().get();
            // The picker's first result is cancelled and the second returns a picture file from
            // the project's drawables.
            for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
                touch(config.getFolderSuperLayout());
                shadowOf(config).receiveResult(shadowOf(config).getNextStartedActivityForResult().intent, result,
                        new Intent().setData(Uri.fromFile(new File("src/main/res/drawable-nodpi/" + picture + ".png"))));
            }
            // The default picture is kept with Done; the dot picture is dropped with Back.
            touch(picture.endsWith("dot") ? config.backButton : config.doneButton);
        }
        // The window is shown again and its work is run before the check that the folder's
        // background is now a bitmap.
        launcher.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        shadowOf(getMainLooper()).idle();
        Background.finish();
        assertTrue(((ViewGroup) folder).getChildAt(0).getBackground() instanceof BitmapDrawable);
        String kept = PreferenceManager.getDefaultSharedPreferences(launcher).getString("super_folder_bg", null);
        // The stored path points to a file as long as the default picture, so the kept bytes are
        // the Done picture's, not the dot's.
        assertEquals(new File("src/main/res/drawable-nodpi/icon_pack_default.png").length(), new File(kept).length());
        // Down and sideways, only the folder moves
        drop(launcher, folder, at[0] + page.getWidth() * 3 / 8f, at[1] + page.getHeight() * 9 / 10f);
        CellLayout.LayoutParams cell = (CellLayout.LayoutParams) folder.getLayoutParams();
        assertSame(page, folder.getParent());
        // Cells are read as cellX times 10 plus cellY: 14 means column 1, row 4.
        assertEquals(14, cell.cellX * 10 + cell.cellY);
        assertEquals(View.GONE, launcher.mNotificationCenter.getVisibility());
        assertEquals(0, launcher.mWorkspace.getScrollX());
        // Dropped on the clock's cell, it goes back to its own
        drop(launcher, folder, at[0] + 1, at[1] + 1);
        assertEquals(14, cell.cellX * 10 + cell.cellY);
        // The edit bar's first child is a drop target; an item dropped there leaves its page.
        launcher.mEditBar.getChildAt(0).getLocationOnScreen(at);
        drop(launcher, folder, at[0] + 1, at[1] + 1);
        assertNull(folder.getParent());
        // A widget is held by the page's long press.
        View clock = page.getChildAt(0);
        drop(launcher, clock, at[0] + 1, at[1] + 1);
        assertNull(clock.getParent());
        // One swipe too many, then an app on the last page goes to its last cell
        int last = launcher.mWorkspace.getChildCount() - 1;
        // Turning one page past the last stays on the last page.
        HomeScreenTest.turnTo(launcher.mWorkspace, last + 1);
        page = (CellLayout) launcher.mWorkspace.getPageAt(last);
        page.getLocationOnScreen(at);
        View app = page.getChildAt(0);
        drop(launcher, app, at[0] + page.getWidth() - 1, at[1] + page.getHeight() - 1);
        cell = (CellLayout.LayoutParams) app.getLayoutParams();
        // 34 is column 3, row 4, the page's bottom-right cell.
        assertEquals(34, cell.cellX * 10 + cell.cellY);
        // Back leaves edit mode and removes the edit bar.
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
        // Fake resources stand in for the pack. "appfilter" gets id 1 and any other name id 2. Its
        // XML maps the Settings component to the drawable "settings", and every drawable is the 40
        // by 40 bitmap.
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
                // The plain pull parser is wrapped as an XmlResourceParser; close is ignored
                // because XmlPullParser has no such method.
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
        // The pack is stored as the chosen icon pack; the studio's second content button then
        // applies it.
        AppUtils.getPrefs(launcher).edit().putString("icon_pack", pack.packageName).commit();
        HomeActivity studio = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) studio.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        // The pack's icon becomes the first layer of the app's top drawable.
        assertSame(packIcon, ((LayerDrawable) app.getCompoundDrawables()[1]).getDrawable(0));

        IconShapeSettingActivity shapes = Robolectric.buildActivity(IconShapeSettingActivity.class).setup().get();
        IconEditFragment editor = (IconEditFragment) shapes.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Both switches are turned on; afterwards the icon's centre is white and its corner is
        // transparent.
        editor.targetSwitch.performClick();
        editor.fillColorSwitch.performClick();
        shadowOf(getMainLooper()).idle();
        Bitmap shaped = ((BitmapDrawable) ((LayerDrawable) app.getCompoundDrawables()[1]).getDrawable(0)).getBitmap();
        assertEquals(Color.WHITE, shaped.getPixel(20, 20));
        assertEquals(Color.TRANSPARENT, shaped.getPixel(0, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels' real widths
    public void droppedClockOpensItsSettingsWhoseOkReticksTheClock() throws Exception {
        Bitmap wallpaper = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.RED);
        // A red wallpaper gives the wallpaper-colour option a colour that differs from white.
        WallpaperManager.getInstance(activity).setBitmap(wallpaper);
        click("click_22");
        Launcher launcher = launcher();
        ClockWidget clock = (ClockWidget) ((ViewGroup) launcher.mWorkspace.getPageAt(0)).getChildAt(0);
        // Closed first, then dropped again and saved with the wallpaper colour switched on, then reopened on and switched off: the texts go red, then white.
        for (int i = 0; i < 3; i++) {
            int[] at = new int[2];
            clock.getLocationOnScreen(at);
            // In edit mode, a held press on the clock that lifts in place opens its settings for
            // that widget id.
            launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
            Intent next = shadowOf(launcher).getNextStartedActivity();
            assertEquals(clock.getId(), next.getIntExtra("widget_id", -1));
            ClockSettingActivity screen = Robolectric.buildActivity(ClockSettingActivity.class, next).setup().get();
            if (i == 0) {
                touch(screen.closeButton);
                assertTrue(screen.isFinishing());
                continue;
            }
            assertEquals(i == 2, screen.binding.wallpaperColorSwitch.isChecked());
            View row = (View) screen.binding.wallpaperColorSwitch.getParent();
            // A tap near the row's right end toggles the switch.
            HomeScreenTest.tap(row, row.getWidth() - 5);
            assertEquals(i == 1, screen.binding.wallpaperColorSwitch.isChecked());
            // The time text is cleared, so non-empty text after Save shows the clock was redrawn.
            clock.timeText.setText("");
            touch(screen.saveButton);
            assertNotEquals("", clock.timeText.getText().toString());
            // With the wallpaper colour on, the date text takes the red; turned off, it is white.
            assertEquals(i == 1 ? Color.RED : Color.WHITE, clock.dateText.getCurrentTextColor());
        }
    }
}
