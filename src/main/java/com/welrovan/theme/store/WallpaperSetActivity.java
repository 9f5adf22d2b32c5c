package com.welrovan.theme.store;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;

import com.welrovan.os14.launcher.R;

import java.io.IOException;

import unnamed.MultiHolder;

/** Sets a store wallpaper (the file in extra "path") as the home screen's wallpaper when its button is pressed. */
public class WallpaperSetActivity extends Activity {
    /** 1 once a wallpaper is set, 2 when setting failed. */
    public static int sState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button set = new Button(this);
        set.setText(R.string.set_wallpaper);
        set.setOnClickListener(v -> new MultiHolder(0, this).applyWallpaper());
        setContentView(set);
    }

    public void setWallpaper() {
        try {
            Bitmap picture = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
            if (picture == null) {
                throw new IOException("The picture can't be read");
            }
            WallpaperManager.getInstance(this).setBitmap(picture);
            sState = 1;
        } catch (IOException e) {
            sState = 2;
        }
    }
}
