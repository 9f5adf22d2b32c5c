/*
 * Opens a screen when a preference is clicked, chosen by the type fixed at construction. Type 0
 * starts DefaultBadgeAppsActivity; any other type starts DisplayPreActivity for a result, which
 * returns to LauncherSetting's result callback tagged 1112.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.preference.Preference;

import com.welrovan.os14.launcher.notificationbadge.DefaultBadgeAppsActivity;
import com.welrovan.os14.launcher.setting.pref.DisplayPreActivity;

final class LauncherSettingBadgeClickListener implements Preference.OnPreferenceClickListener {
   public final int type;
   final LauncherSetting launcherSetting;

      public LauncherSettingBadgeClickListener(LauncherSetting setting, int type) {
         this.type = type;
         this.launcherSetting = setting;
      }

      public boolean onPreferenceClick(Preference preference) {
         switch(this.type) {
         case 0:
            this.launcherSetting.startActivity(new Intent(launcherSetting, DefaultBadgeAppsActivity.class));
            break;
         default:
            this.launcherSetting.startActivityForResult(new Intent(launcherSetting, DisplayPreActivity.class), 1112);
         }

         // Both branches report the click as not consumed.
         return false;
      }
   }
