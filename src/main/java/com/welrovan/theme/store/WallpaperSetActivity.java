package com.welrovan.theme.store;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;

import java.io.IOException;

/** Sets a store wallpaper (the file in extra "path") as the home screen's wallpaper. */
public class WallpaperSetActivity extends Activity {
    /** 1 once a wallpaper is set, 2 when setting failed. */
    public static int sState;

    public void setWallpaper() {
        try {
            WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
            sState = 1;
        } catch (IOException e) {
            sState = 2;
        }
    }
}
