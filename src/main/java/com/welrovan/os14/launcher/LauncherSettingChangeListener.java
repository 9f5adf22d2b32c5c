/*
 * Decides whether a preference may take its new value. The change is accepted when AppUtil reports
 * the feature unlocked; otherwise it is accepted only if FeatureGate.interceptLocked returns
 * false.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.welrovan.os14.launcher.util.AppUtil;

import unnamed.FeatureGate;

final class LauncherSettingChangeListener implements Preference.OnPreferenceChangeListener {
   final Context context;

      public LauncherSettingChangeListener(Context context) {
         this.context = context;
      }

      public boolean onPreferenceChange(Preference preference, Object newValue) {
         // A false return makes the preference drop the new value. The Activity cast is reached
         // only on the locked path, so the context must be an Activity there.
         return AppUtil.isFeatureUnlock(this.context)?true: !FeatureGate.interceptLocked((Activity)this.context);
      }
   }
