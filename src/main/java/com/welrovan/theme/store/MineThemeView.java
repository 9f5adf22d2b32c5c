/*
 * A ListView whose string adapter refreshThemes refills for the tab in the static sIndex: 0 shows
 * theme names from ThemePaths, 1 shows the names of picture files in the app's external Pictures
 * folder, and any other value shows the labels of installed wallpaper services. Only on tab 1 does
 * a click act: it rebuilds the file's path from the clicked name and runs a SwitchTask with it
 * through TaskExecutor.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

import unnamed.SwitchTask;
import unnamed.TaskExecutor;
import unnamed.ThemeItem;
import unnamed.ThemePaths;

/**
 * The theme store's "Mine" page, its tab sIndex: the themes on the device by name, the pictures the user
 * saved by file name (a picked one becomes the wallpaper, then the page is read again), or the live wallpapers installed.
 */
public class MineThemeView extends ListView {
    /**
     * Set by MineTabActivity.selectTab before refreshThemes; it starts at 0.
     */
    public static int sIndex;
    public final Context context;
    public final ArrayAdapter<String> adapter;

    public MineThemeView(Context context) {
        super(context);
        this.context = context;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            if (sIndex == 1) {
                // The row holds only the file name, so the path is rebuilt from the same folder
                // that refreshThemes listed.
                File picture = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), adapter.getItem(position));
                TaskExecutor.execute(new SwitchTask(4, picture.getPath(), this));
            }
        });
    }

    /** Lists the current tab's things again. */
    public void refreshThemes() {
        // Cleared first so a tab change never mixes the rows of two tabs.
        adapter.clear();
        if (sIndex == 0) {
            for (ThemeItem theme : ThemePaths.themes(context)) {
                adapter.add(theme.name != null ? theme.name : theme.themeId); // a nameless theme by its folder's name
            }
        } else if (sIndex == 1) {
            File[] files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
            if (files != null) {
                // Files sort by path, and these share one folder, so the rows come in file-name
                // order.
                Arrays.sort(files);
                for (File file : files) {
                    adapter.add(file.getName());
                }
            }
        } else {
            // Every service answering the wallpaper service action is listed by its label, with no
            // query flags.
            for (ResolveInfo info : context.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0)) {
                adapter.add(info.loadLabel(context.getPackageManager()).toString());
            }
        }
    }
}
