/*
 * The "path" extra picks one of two modes. Without it, onCreate builds a flat list of every
 * theme's wallpaper files; a pick reopens this activity with the file's path, or opens the prime
 * purchase screen for a prime-only theme when prime is not owned. With a path, the screen is a
 * single button whose click goes to MultiHolder.applyWallpaper. setWallpaper decodes the file at
 * the intent's path, hands it to WallpaperManager, records the outcome in the static sState and
 * shows a toast.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity;
import com.welrovan.os14.launcher.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.MultiHolder;
import unnamed.ThemeItem;
import unnamed.ThemePaths;

/**
 * Sets a store wallpaper (the file in extra "path") as the home screen's wallpaper when its button is
 * pressed, and tells whether it was set. Without a path it is the store's wallpapers tab: the themes'
 * wallpaper pictures, a picked one opens here (a prime-only theme's once bought).
 */
public class WallpaperSetActivity extends Activity {
    /** 1 once a wallpaper is set, 2 when setting failed. */
    public static int sState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("path") == null) {
            ArrayAdapter<String> names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
            // The three lists are filled together, so one position indexes the same entry in each;
            // for example, the label at position 3 names pictures.get(3), which belongs to
            // themes.get(3).
            ArrayList<File> pictures = new ArrayList<>();
            ArrayList<ThemeItem> themes = new ArrayList<>();
            for (ThemeItem theme : ThemePaths.themes(this)) {
                for (File picture : ThemePaths.wallpapers(theme.themeId)) {
                    // The label is the theme's name, or its id when it has no name, followed by
                    // the file name, e.g. "Ocean wave1.jpg".
                    names.add((theme.name != null ? theme.name : theme.themeId) + " " + picture.getName());
                    pictures.add(picture);
                    themes.add(theme);
                }
            }
            ListView list = new ListView(this);
            list.setAdapter(names);
            // a prime-only theme's pictures are set once the prime features are bought: until then the
            // purchase is asked for, as its download does
            list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                    KKStoreTabHostActivity.isPrime(this) || !themes.get(position).primeOnly
                            ? new Intent(this, WallpaperSetActivity.class).putExtra("path", pictures.get(position).getPath())
                            : new Intent(this, ABCPrimeFeaturesPrefActivity.class)));
            setContentView(list);
            // Stops before the setter button is built, because list mode has no path to set.
            return;
        }
        Button set = new Button(this);
        set.setText(R.string.set_wallpaper);
        // Each click builds a new MultiHolder with kind 0 and this activity.
        set.setOnClickListener(v -> new MultiHolder(0, this).applyWallpaper());
        setContentView(set);
    }

    public void setWallpaper() {
        try {
            // A file that cannot be decoded gives null here, which is turned into an IOException
            // so it takes the same failure path as a failed setBitmap.
            Bitmap picture = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
            if (picture == null) {
                throw new IOException("The picture can't be read");
            }
            WallpaperManager.getInstance(this).setBitmap(picture);
            // Reached only after setBitmap returns without throwing.
            sState = 1;
        } catch (IOException e) {
            sState = 2;
        }
        // The toast reads the sState value just written, so it reports this attempt; sState is
        // static and shared, so it also stays visible to other code afterwards.
        Toast.makeText(this, sState == 1 ? R.string.wallpaper_set : R.string.wallpaper_not_set, Toast.LENGTH_SHORT).show();
    }
}
