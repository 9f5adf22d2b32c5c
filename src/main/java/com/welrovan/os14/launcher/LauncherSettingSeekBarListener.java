/*
 * Snaps a seek bar to evenly spaced steps as it moves. Types 0 and 1 treat the activity as a
 * LauncherSetting and store the desktop or folder text progress through getStanderProgress with
 * getTextSizeSteps. Any other type treats it as an ABCDrawerPrefActivity and snaps inline. Each
 * case stores the snapped value and then sets the bar from it. The stored-versus-incoming check
 * ends the re-entry that setProgress causes.
 */
package com.welrovan.os14.launcher;

import android.widget.SeekBar;

import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

final class LauncherSettingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final int type;
   final BaseSettingActivity activity;

      public LauncherSettingSeekBarListener(BaseSettingActivity activity, int type) {
         this.type = type;
         this.activity = activity;
      }

      public void onStartTrackingTouch(SeekBar bar) {
      }

      public void onStopTrackingTouch(SeekBar bar) {
      }

      public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
         switch(this.type) {
         case 0:
        	// The cast throws unless the activity is a LauncherSetting; the same holds for case 1.
        	LauncherSetting desktopSetting = (LauncherSetting)activity;
            if(LauncherSetting.getDesktopTextProgress(desktopSetting) != progress) {
               LauncherSetting.setDesktopTextProgress(desktopSetting, LauncherSetting.getStanderProgress(bar, LauncherSetting.getTextSizeSteps(desktopSetting)));
               bar.setProgress(LauncherSetting.getDesktopTextProgress(desktopSetting));
            }
            break;
         case 1:
        	LauncherSetting folderSetting = (LauncherSetting)activity;
            if(LauncherSetting.getFolderTextProgress(folderSetting) != progress) {
               LauncherSetting.setFolderTextProgress(folderSetting, LauncherSetting.getStanderProgress(bar, LauncherSetting.getTextSizeSteps(folderSetting)));
               bar.setProgress(LauncherSetting.getFolderTextProgress(folderSetting));
            }
            break;
         default:
        	// Every type other than 0 and 1 requires an ABCDrawerPrefActivity here.
        	ABCDrawerPrefActivity drawerActivity = (ABCDrawerPrefActivity) activity;
            if(ABCDrawerPrefActivity.getSeekProgress(drawerActivity) != progress) {
               // snap the progress to the nearest step
               int steps = ABCDrawerPrefActivity.getSeekSteps(drawerActivity);
               // Integer division: max 100 and 4 steps give stepSize 25 and half 12. Steps must be
               // between 1 and max, or stepSize or steps becomes a zero divisor.
               int stepSize = bar.getMax() / steps;
               int current = bar.getProgress();
               int index = current / stepSize;
               int remainder = current % stepSize;
               int half = stepSize / 2;
               // This rounds to the nearest step: progress 37 gives index 1 and remainder 12, and
               // since 12 >= 12 the index becomes 2.
               if(remainder >= half) {
                  ++index;
               }

               // Multiplying before dividing makes the last index land exactly on max. With max
               // 100 and 3 steps, index 3 gives 100 rather than 3 * 33 = 99. Index 2 from the
               // example above gives 50.
               int target = bar.getMax() * index / steps;
               // Values within half a step of either end are pinned to 0 or max.
               if(target <= half) {
                  target = 0;
               } else if(target > bar.getMax() - half) {
                  target = bar.getMax();
               }

               ABCDrawerPrefActivity.setSeekProgress(drawerActivity, target);
               bar.setProgress(ABCDrawerPrefActivity.getSeekProgress(drawerActivity));
            }
         }

      }
   }
