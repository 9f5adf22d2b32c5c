/*
 * Handles clicks on LauncherSetting's preferences, with one switch case per integer type given at
 * construction. Most cases start another screen or show a ThemedDialogBuilder dialog whose confirm
 * listeners receive the activity. Several checkbox cases uncheck the box again and leave the
 * outcome to the dialog or screen they open. Cases 1, 22, 23 and 24 return true, case 25 returns
 * its own result, and every other case falls through to the final false. Any type above 25 shares
 * the app.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.welrovan.os14.launcher.dialog.RateComposeDialogActivity;
import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.locker.UnlockPatternActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;
import com.welrovan.os14.launcher.setting.pref.LibrarySettingActivity;
import com.welrovan.os14.launcher.util.AppUtil;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import settings.AllSupportAudioAppActivity;

import unnamed.DialogBuilderBase;
import unnamed.PreferenceConfirmListener;
import unnamed.SettingActionListener;
import unnamed.SettingApplyListener;
import unnamed.SettingConfirmListener;
import unnamed.SettingNavigator;
import unnamed.ThemedDialogBuilder;

final class LauncherSettingClickListener implements Preference.OnPreferenceClickListener {
   public final int type;
   final LauncherSetting activity;

      public LauncherSettingClickListener(LauncherSetting activity, int type) {
         this.type = type;
         this.activity = activity;
      }

      public boolean onPreferenceClick(Preference preference) {
         // Only case 25 reads this. It stays true when the security screen opens directly, and
         // becomes false when an unlock pattern or notice dialog is shown instead.
         boolean result = true;
         switch (this.type) {
            case 0:
            	// The flag is written before finish(), so it is already stored when this activity
            	// closes.
            	SettingData.setIsShowTeachingView(activity, true);
               activity.finish();
               break;
            case 1:
               // The sidebar editor is always opened with a light theme, and this case reports the
               // click as handled.
               Intent sidebarIntent = new Intent(activity, SidebarEditActivity.class);
               sidebarIntent.putExtra("isDark", false);
               activity.startActivity(sidebarIntent);
               return true;
            case 2:
               SettingNavigator.open(activity);
               break;
            case 3:
               activity.createRestoreDialog();
               break;
            case 4:
               // Types 4 to 7 run the same call; they differ only in the clicked preference that
               // is passed along.
               LauncherSetting.showAppChooserAcivity(activity, preference);
               break;
            case 5:
               LauncherSetting.showAppChooserAcivity(activity, preference);
               break;
            case 6:
               LauncherSetting.showAppChooserAcivity(activity, preference);
               break;
            case 7:
               LauncherSetting.showAppChooserAcivity(activity, preference);
               break;
            case 8:
               // With android.preference, a TwoStatePreference toggles before its click listener
               // runs, so isChecked() is the new state. A box just checked is unchecked again, and
               // the chooser opens with the package list stored under the same key that is passed
               // with it.
               if(LauncherSetting.mMissedCallCount.isChecked()) {
                  LauncherSetting.mMissedCallCount.setChecked(false);
                  ABCChoseNotificationAppActivity.startActivity(activity, SettingData.getNotificationAppsPkg(activity, "pref_more_missed_call_count_string"), "pref_more_missed_call_count_string");
               }
               break;
            case 9:
               if(LauncherSetting.mUnreadGmailCount.isChecked()) {
                  LauncherSetting.mUnreadGmailCount.setChecked(false);
                  ABCChoseNotificationAppActivity.startActivity(activity, SettingData.getNotificationAppsPkg(activity, "pref_more_unread_gmail_count_string"), "pref_more_unread_gmail_count_string");
               }
               break;
            case 10:
               // The night-mode setting is read at click time, so the audio app list opens in the
               // current theme. FLAG_ACTIVITY_NEW_TASK is added to this start.
               boolean isDark = SettingData.getNightModeEnable(activity);
               Intent intent = new Intent(activity, AllSupportAudioAppActivity.class);
               intent.putExtra("isDark", isDark);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               activity.startActivity(intent);
               break;
            case 11:
               // The click is recorded first, then the store opens on tab 0.
               LauncherSetting.onThemeStoreClick(activity);
               KKStoreTabHostActivity.startStore(activity, null, 0, false);
               break;
            case 12:
               // The activity is passed twice, once as the context and once as the LauncherSetting
               // that handles the click.
               LauncherSetting.handlePrefClick(activity, activity);
               break;
            case 13:
            	// Folder text-size dialog. The seek bar is reached through the decor view of the
            	// shown dialog, so it can only be set up after show() returns.
            	ThemedDialogBuilder fontBuilder = new ThemedDialogBuilder(activity, 0);
            	fontBuilder.setTitle(2131953221);
            	fontBuilder.setView(2131559064);
            	fontBuilder.setPositiveButton(2131951986, new SettingConfirmListener(activity, activity, 2)).setNegativeButton(2131951851, null);
            	View decorView = fontBuilder.show().getWindow().getDecorView();
               if(decorView != null) {
                  SeekBar bar = decorView.findViewById(2131362612);
                  bar.setProgressDrawable(activity.getDrawable(2131233960));
                  // The stored size is scaled by 100 before mapping, so a folder text size of 1.5
                  // reaches getTitleProgress as 150.
                  bar.setProgress(LauncherSetting.getTitleProgress(bar, (int)(SettingData.getFolderTextSize(activity) * 100.0F)));
                  // Listener type 1 snaps the bar and stores the folder text progress.
                  bar.setOnSeekBarChangeListener(new LauncherSettingSeekBarListener(activity, 1));
               }
               break;
            case 14:
               // Nothing happens below Oreo or when this launcher is already the default; the
               // click then returns false.
               if(Utilities.ATLEAST_OREO && !Utilities.isDefaultLauncher(activity)) {
                  TwoStatePreference defaultPref = (TwoStatePreference)preference;
                  if(defaultPref.isChecked()) {
                     // The box is reverted at once, and the dialog's positive button,
                     // SetDefaultLauncherClickListener, carries the request on.
                     defaultPref.setChecked(false);
                     ThemedDialogBuilder defaultBuilder = new ThemedDialogBuilder(activity, 0);
                     // The message is a shared prefix followed by one of three brand-specific
                     // instructions or a generic one. Build.BRAND is compared case-sensitively.
                     if(Build.BRAND.equals("Xiaomi")) {
                        defaultBuilder.params.message = activity.getResources().getString(2131953130) + activity.getResources().getString(2131953388);
                     } else if(Build.BRAND.equals("Meizu")) {
                        defaultBuilder.params.message = activity.getResources().getString(2131953130) + activity.getResources().getString(2131953385);
                     } else if(Build.BRAND.equals("HONOR")) {
                        defaultBuilder.params.message = activity.getResources().getString(2131953130) + activity.getResources().getString(2131953384);
                     } else {
                        defaultBuilder.params.message = activity.getResources().getString(2131953130) + activity.getResources().getString(2131953386);
                     }

                     defaultBuilder.setTitle(2131953389);
                     DialogBuilderBase positiveBuilder = defaultBuilder.setPositiveButton(2131953389, new SetDefaultLauncherClickListener(this));
                     // setPositiveButton returns the builder, and the dismiss listener goes into
                     // its params before show().
                     positiveBuilder.params.dialogListener = new DefaultLauncherDismissListener(1, this);
                     positiveBuilder.show();
                  }
               }
               break;
            case 15:
               // Checking the status-bar box asks for confirmation first. The box is unchecked
               // right after show() returns, without waiting for an answer.
               // PreferenceConfirmListener type 1 receives both checkboxes to apply the confirmed
               // choice.
               if(LauncherSetting.getStatusBarPref(activity).isChecked()) {
                  final CheckBoxPreference statusBarPref = LauncherSetting.getStatusBarPref(activity);
                  final CheckBoxPreference darkIconPref = LauncherSetting.getDesktopStatusDarkIconPref(activity);
                  ThemedDialogBuilder builder = new ThemedDialogBuilder(activity, 0);
                  builder.setTitle(2131952994);
                  builder.setMessage(2131953356);
                  builder.setPositiveButton(2131951986, new PreferenceConfirmListener(activity, statusBarPref, darkIconPref, 1)).setNegativeButton(2131951851, null).show();
                  LauncherSetting.getStatusBarPref(activity).setChecked(false);
               } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && LauncherSetting.getDesktopStatusDarkIconPref(activity) != null) {
                  LauncherSetting.getDesktopStatusDarkIconPref(activity).setEnabled(true);
               }
               break;
            case 16:
               // Copies the checkbox's new state straight into SettingData.
               if(LauncherSetting.getDesktopStatusDarkIconPref(activity).isChecked()) {
                  SettingData.setDesktopStatusDarkIcon(activity, true);
               } else {
                  SettingData.setDesktopStatusDarkIcon(activity, false);
               }
               break;
            case 17:
               // Turning badges on without notification-listener access shows an explanation, and
               // the box is reverted. Turning badges off, or turning them on with access already
               // granted, does nothing here.
               if(LauncherSetting.getNotificationBadgePref(activity).isChecked() && !UIUtil.isNotificationListenerServiceEnabled(activity)) {

                  ThemedDialogBuilder noticeBuilder = new ThemedDialogBuilder(activity, 0);
                  noticeBuilder.setTitle(2131953217);
                  noticeBuilder.setMessage(2131953215);
                  // On API 18 and above the positive button runs SettingActionListener type 1.
                  // Below that, the message is replaced and only a dismiss button is offered.
                  if(Utilities.ATLEAST_JB_MR2) {
                	  noticeBuilder.setPositiveButton(2131954109, new SettingActionListener(activity, 1)).setNegativeButton(2131952976, null).show();
                  } else {
                	  noticeBuilder.setMessage(2131953000);
                	  noticeBuilder.setNegativeButton(2131953004, null).show();
                  }
                  LauncherSetting.getNotificationBadgePref(activity).setChecked(false);
               }
               break;
            case 18:
               // Desktop text-size dialog. It matches case 13 but confirms through
               // SettingApplyListener type 2, reads the desktop size, and snaps with listener type
               // 0.
               ThemedDialogBuilder sizeBuilder = new ThemedDialogBuilder(activity, 0);
               sizeBuilder.setTitle(2131953221);
               sizeBuilder.setView(2131559064);
               View sizeDecorView = sizeBuilder.setPositiveButton(2131951986, new SettingApplyListener(2, activity, activity)).setNegativeButton(2131951851, null).show().getWindow().getDecorView();
               if(sizeDecorView != null) {
                  SeekBar sizeBar = sizeDecorView.findViewById(2131362612);
                  sizeBar.setProgressDrawable(activity.getDrawable(2131233960));
                  sizeBar.setProgress(LauncherSetting.getTitleProgress(sizeBar, (int)(SettingData.getDesktopTextSize(activity) * 100.0F)));
                  sizeBar.setOnSeekBarChangeListener(new LauncherSettingSeekBarListener(activity, 0));
               }
               break;
            case 19:
               // If prime is already unlocked only a toast is shown; otherwise the prime features
               // screen opens.
               if(LauncherSetting.isPrimeUnlocked(activity)) {
                  Toast.makeText(activity, 2131953453,  Toast.LENGTH_SHORT).show();
               } else {
                  ABCPrimeFeaturesPrefActivity.startActivity(activity);
               }
               break;
            case 20:
               // When IS_IOS_LAUNCHER is false, the app chooser edits the hidden-apps JSON with
               // request code 33. Otherwise, if hidden apps are locked and an unlock pattern is
               // stored, the pattern must be entered first (request 1101). In every other case the
               // hidden-apps screen opens directly (request 1001).
               if(!Utilities.IS_IOS_LAUNCHER) {
                  ABCChoseAppsActivity.startActivityForJsonResult(activity, SettingData.getHideAppsJson(activity), activity.getString(2131953652), 33);
               } else if(SettingData.getCommonLockHiddenApp(activity)) {
                  if(!TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(activity))) {
                     UnlockPatternActivity.startUnlockActivity(activity, 1101, null, null);
                  } else {
                     HideAppsShowActivity.startActivity(activity, 1001);
                  }
               } else {
                  HideAppsShowActivity.startActivity(activity, 1001);
               }
               break;
            case 21:
               Intent rateIntent = (new Intent(activity, RateComposeDialogActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               activity.startActivity(rateIntent);
               break;
            case 22:
               // The static flag is set before finish() so the launcher can read it once this
               // screen closes.
               Launcher.sEditModeFromLauncherSetting = true;
               activity.finish();
               return true;
            case 23:
               // Any exception from starting the screen is printed, and the click is still
               // reported as handled.
               try {
                  Intent libraryIntent = new Intent(activity, LibrarySettingActivity.class);
                  activity.startActivity(libraryIntent);
               } catch (Exception e) {
                  e.printStackTrace();
               }
               return true;
            case 24:
               try {
                  Intent drawerIntent = new Intent(activity, ABCDrawerPrefActivity.class);
                  activity.startActivity(drawerIntent);
               } catch (Exception e) {
                  e.printStackTrace();
               }
               return true;
            case 25:
               // The security screen opens directly only when IS_IOS_LAUNCHER is set. Otherwise a
               // stored pattern must be entered first (request 1102), or a notice dialog (101) is
               // shown when no pattern is stored.
               if(Utilities.IS_IOS_LAUNCHER) {
                  ABCCommonSecurityAndPrivacyPrefActivity.startPrefActivity(activity);
               } else if(!TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(activity))) {
                  result = false;
                  UnlockPatternActivity.startUnlockActivity(activity, 1102, null, null);
               } else {
                  result = false;
                  LauncherSetting.showNoticesPrefDialog(activity, 101);
               }

               return result;
            default:
               AppUtil.shareApp(activity);
         }

         return false;
      }
   }
