/*
 * Opens the system content picker for an image as soon as the activity starts, and handles the
 * pick in onActivityResult. The picture's stream is buffered, marked and handed to a SwitchTask,
 * then read with readAllBytes and passed to TaggedDelegate.saveWallpaperImage.
 */
package com.android.wallpaperpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.SavedWallpaperImages;
import unnamed.SwitchTask;
import unnamed.TaggedDelegate;

/** The wallpaper picker; the picture picked in it is cached as the wallpaper cache and kept, with its thumbnail, in its saved images. */
public class WallpaperPickerActivity extends Activity {
    public SavedWallpaperImages savedImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedImages = new SavedWallpaperImages(this);
        // onActivityResult checks neither the request code nor the result code; a cancelled pick
        // normally returns no data and is dropped by the null check.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        try (InputStream in = new BufferedInputStream(getContentResolver().openInputStream(data.getData()))) {
            in.mark(Integer.MAX_VALUE);
            new SwitchTask(14, this, in).run();
            new TaggedDelegate(0, this).saveWallpaperImage(in.readAllBytes());
        } catch (IOException e) {
            // The picture could not be read; nothing is saved.
        }
    }
}
