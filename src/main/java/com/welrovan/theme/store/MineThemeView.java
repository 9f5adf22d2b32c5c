package com.welrovan.theme.store;

import android.content.Context;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

import unnamed.SwitchTask;
import unnamed.TaskExecutor;

/** The theme store's "Mine" page: the pictures the user saved; a picked one becomes the wallpaper, then the page is read again. */
public class MineThemeView extends ListView {
    public static int sIndex;
    public final Context context;
    public final ArrayAdapter<String> adapter;

    public MineThemeView(Context context) {
        super(context);
        this.context = context;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> TaskExecutor.execute(new SwitchTask(4, adapter.getItem(position), this)));
        refreshThemes();
    }

    /** Lists the saved pictures again, by path. */
    public void refreshThemes() {
        File[] files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        adapter.clear();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                adapter.add(file.getPath());
            }
        }
    }
}
