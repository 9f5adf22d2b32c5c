package com.welrovan.os14.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The launcher's home screen. */
public class Launcher extends Activity {
    /** Set by the settings screen: the home screen opens in edit mode. */
    public static boolean sEditModeFromLauncherSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
