package com.welrovan.theme.store;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;

/** Shows a store wallpaper (the file in extra "path") and sets it as the home screen's wallpaper. */
public class WallpaperSetActivity extends Activity {
    /** 0 until a wallpaper is set, then 1; 2 when setting failed. */
    public static int sState;
    public Bitmap wallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaper = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(wallpaper);
        setContentView(preview);
    }

    public void setWallpaper() {
        try {
            WallpaperManager.getInstance(this).setBitmap(wallpaper);
            sState = 1;
        } catch (IOException e) {
            sState = 2;
        }
    }
}
