/*
 * Puts another click listener behind a feature lock. When AppUtil reports the feature unlocked, or
 * FeatureGate.interceptLocked returns false, the wrapped listener runs if present and the click
 * counts as handled. Otherwise the wrapped listener is skipped and false is returned.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.welrovan.os14.launcher.util.AppUtil;

import unnamed.FeatureGate;

final class LauncherSettingFeatureClickListener implements Preference.OnPreferenceClickListener {
   /**
    * This may be null. Its own return value is ignored, so this wrapper alone decides the result.
    */
   final Preference.OnPreferenceClickListener oldListener;
   final Context context;

      public LauncherSettingFeatureClickListener(Context context, Preference.OnPreferenceClickListener listener) {
         this.context = context;
         this.oldListener = listener;
      }

      public boolean onPreferenceClick(Preference preference) {
         if(AppUtil.isFeatureUnlock(this.context)) {
            if(this.oldListener != null) {
               this.oldListener.onPreferenceClick(preference);
            }

            return true;
         } else if(!FeatureGate.interceptLocked((Activity)this.context)) {
            if(this.oldListener != null) {
               this.oldListener.onPreferenceClick(preference);
            }

            return true;
         } else {
            return false;
         }
      }
   }
