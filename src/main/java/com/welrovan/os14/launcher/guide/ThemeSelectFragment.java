/*
 * Holds the theme list for the guide's page: creating the page hands a task to TaskExecutor, and
 * loadThemes fills the list from ThemePaths.
 */
package com.welrovan.os14.launcher.guide;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import unnamed.SwitchTask;
import unnamed.TaskExecutor;
import unnamed.ThemeItem;
import unnamed.ThemePaths;

/** The first-run guide's page that offers the themes on this device. */
public class ThemeSelectFragment extends Fragment {
    public final ArrayList<ThemeItem> themes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task gets the application context, which stays valid after the page's activity is
        // gone.
        TaskExecutor.execute(new SwitchTask(11, this, requireContext().getApplicationContext()));
    }

    /** Reads the saved themes into the page's list. */
    public static void loadThemes(ThemeSelectFragment fragment, Context context) {
        // The list is cleared before the saved themes are added, so a second call replaces the
        // contents instead of doubling them.
        ArrayList<ThemeItem> saved = ThemePaths.themes(context);
        fragment.themes.clear();
        fragment.themes.addAll(saved);
    }
}
