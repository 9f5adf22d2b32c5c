/*
 * Snaps a LauncherSetting seek bar to discrete steps as it moves. Type 0 stores the size progress
 * through getStanderProgress. Any other type stores the limited progress through
 * getStanderProgressLimited with the application context. Both take their step count from
 * getSizeSteps.
 */
package com.welrovan.os14.launcher;

import android.widget.SeekBar;

final class LauncherSettingLimitSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final int type;
   final LauncherSetting activity;

	  public LauncherSettingLimitSeekBarListener(LauncherSetting activity, int type) {
		 this.type = type;
		 this.activity = activity;
	  }

      public void onStartTrackingTouch(SeekBar bar) {
      }

      public void onStopTrackingTouch(SeekBar bar) {
      }

      public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    	  switch (this.type) {
    	  case 0:
    		  // setProgress below calls this method again. Once the stored snapped value equals
    		  // the incoming progress the check fails, which ends the recursion.
    		  if (LauncherSetting.getSizeProgress(activity) != progress) {
                   LauncherSetting.setSizeProgress(activity, LauncherSetting.getStanderProgress(bar, LauncherSetting.getSizeSteps(activity)));
                   bar.setProgress(LauncherSetting.getSizeProgress(activity));
               }
    		  break;
    	  default:
              if(LauncherSetting.getLimitedProgress(activity) != progress) {
                 LauncherSetting.setLimitedProgress(activity, LauncherSetting.getStanderProgressLimited(activity.getApplicationContext(), bar, LauncherSetting.getSizeSteps(activity)));
                 bar.setProgress(LauncherSetting.getLimitedProgress(activity));
              }
              break;
    	  }
      }
   }
