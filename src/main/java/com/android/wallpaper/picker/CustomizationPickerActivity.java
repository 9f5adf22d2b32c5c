/*
 * Stacks two frames in a vertical column built in code, with ActivityNavigator in the first and
 * WallpaperSettingsFragment in the second.
 */
package com.android.wallpaper.picker;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import unnamed.ActivityNavigator;
import unnamed.WallpaperSettingsFragment;

/** Hosts the wallpaper and style picker and the live wallpaper's settings. */
public class CustomizationPickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        Fragment[] fragments = {new ActivityNavigator(), new WallpaperSettingsFragment()};
        for (int i = 0; i < fragments.length; i++) {
            FrameLayout container = new FrameLayout(this);
            // Ids 1 and 2 must stay the same across recreation so that restored fragments find
            // their frames again.
            container.setId(i + 1);
            root.addView(container);
            // After recreation the fragment manager restores the old fragments itself, so adding
            // them again would duplicate them. commitNow attaches them before onCreate returns.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(i + 1, fragments[i]).commitNow();
            }
        }
    }
}
