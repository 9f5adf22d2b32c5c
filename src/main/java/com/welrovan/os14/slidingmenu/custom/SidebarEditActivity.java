package com.welrovan.os14.slidingmenu.custom;

import android.app.Activity;

/** Edits the sidebar's items; started with the extra "isDark". */
public class SidebarEditActivity extends Activity {
}
