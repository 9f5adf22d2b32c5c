/*
 * Offers two buttons. Set wallpaper wall goes to a ViewClickDispatcher built with this activity.
 * Choose photo goes to a ViewClickDispatcher built with a GuideCallback. The same GuideCallback
 * also receives the result of the photo picker registered through requestLauncher.
 */
package com.liblauncher.wallpaperwall;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.GuideCallback;
import unnamed.ViewClickDispatcher;

/** Guides to the wallpaper wall: sets it as the live wallpaper, or picks the photo it shows. */
public class WallpaperWallGuideActivity extends AppCompatActivity {
    /** Checked for whether the wall is applied already. */
    public Context context;
    public ActivityResultLauncher<PickVisualMediaRequest> requestLauncher;
    public Button applyButton;
    public Button photoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the activity itself.
        context = this;
        GuideCallback callback = new GuideCallback(this);
        // Registration has to happen in onCreate: the Activity Result API throws
        // IllegalStateException when a launcher is registered after the activity has started.
        requestLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), callback);
        applyButton = new Button(this);
        applyButton.setText("Set wallpaper wall");
        photoButton = new Button(this);
        photoButton.setText("Choose photo");
        applyButton.setOnClickListener(new ViewClickDispatcher(28, this));
        // The same callback object handles both this click and the picker's result.
        photoButton.setOnClickListener(new ViewClickDispatcher(29, callback));
        LinearLayout root = new LinearLayout(this);
        root.addView(applyButton);
        root.addView(photoButton);
        setContentView(root);
    }
}
