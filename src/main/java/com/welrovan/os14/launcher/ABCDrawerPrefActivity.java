/*
 * Puts a seek bar above an empty preference list, with a fixed step count of four. The progress is
 * read from SettingData and written back to it through the static accessors.
 */
package com.welrovan.os14.launcher;

import android.os.Bundle;
import android.widget.SeekBar;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

/** The app drawer's settings: a seek bar that snaps to its steps and keeps its place. */
public class ABCDrawerPrefActivity extends BaseSettingActivity {
    private int mSeekProgress;
    private final int mSeekSteps = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SeekBar bar = new SeekBar(this);
        // The field is set too, so getSeekProgress matches the bar before the user moves it.
        bar.setProgress(mSeekProgress = SettingData.getDrawerProgress(this));
        bar.setOnSeekBarChangeListener(new LauncherSettingSeekBarListener(this, 2));
        // The header is added before setPreferenceScreen gives the list its adapter, an order that
        // older ListView versions require.
        getListView().addHeaderView(bar);
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(this));
    }

    static int getSeekProgress(ABCDrawerPrefActivity activity) {
        return activity.mSeekProgress;
    }

    static void setSeekProgress(ABCDrawerPrefActivity activity, int progress) {
        activity.mSeekProgress = progress;
        SettingData.setDrawerProgress(activity, progress);
    }

    static int getSeekSteps(ABCDrawerPrefActivity activity) {
        return activity.mSeekSteps;
    }
}
