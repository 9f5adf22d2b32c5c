package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** The launcher's home screen. */
public class Launcher extends Activity {
    /** Set by the settings screen: the home screen opens in edit mode. */
    public static boolean sEditModeFromLauncherSetting;
    /** A picture under the icons, read by the page effects; this launcher keeps none. */
    public static BitmapDrawable sBackgroundIconBelow;
    public Workspace mWorkspace;
    /** The apps the drawer shows. */
    public final ArrayList<AppInfo> mDrawerShowApps = new ArrayList<>();
    /** The folders on the workspace. */
    public final ArrayList<FolderInfo> mFolders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    /** Starts the app of that component. */
    public static void handleComponent(Launcher launcher, ComponentName component) {
        launcher.startActivity(new Intent(Intent.ACTION_MAIN).setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void addFolder(FolderInfo folder) {
        mFolders.add(folder);
    }
}
