package com.android.wallpaperpicker;

import android.app.Activity;
import android.os.Bundle;

import unnamed.SavedWallpaperImages;

/** The wallpaper picker; the wallpapers it crops are kept in its saved images. */
public class WallpaperPickerActivity extends Activity {
    public SavedWallpaperImages savedImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedImages = new SavedWallpaperImages(this);
    }
}
