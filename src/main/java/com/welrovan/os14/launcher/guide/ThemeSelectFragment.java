package com.welrovan.os14.launcher.guide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import unnamed.ThemeItem;
import unnamed.ThemePaths;

/** The first-run guide's page that offers the themes on this device. */
public class ThemeSelectFragment extends Fragment {
    public final ArrayList<ThemeItem> themes = new ArrayList<>();

    /** Reads the saved themes into the page's list. */
    public static void loadThemes(ThemeSelectFragment fragment, Context context) {
        ArrayList<ThemeItem> saved = ThemePaths.themes(context);
        fragment.themes.clear();
        fragment.themes.addAll(saved);
    }
}
