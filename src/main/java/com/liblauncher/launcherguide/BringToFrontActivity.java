package com.liblauncher.launcherguide;

import android.app.Activity;

/** Brings the launcher guide's task to the front, then closes. */
public class BringToFrontActivity extends Activity {
}
