package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.customization.model.color.ColorSectionController;
import com.welrovan.os14.launcher.R;

import unnamed.AppUtils;
import unnamed.ColorPickerFragment;
import unnamed.ViewActionListener;

/**
 * The live wallpaper screen: its option button picks where the live wallpaper goes, the colour picker
 * sets the effect's colour, and the colour section follows the wallpaper's colours.
 */
public class LiveWallpaperActivity extends AppCompatActivity {
    public static final String KEY_OPTION = "live_wallpaper_option";
    public ColorSectionController colorSection;

    public static int getSavedOption(Context context) {
        return AppUtils.getPrefs(context).getInt(KEY_OPTION, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button option = new Button(this);
        option.setText(R.string.live_wallpaper_option_title);
        option.setOnClickListener(new ViewActionListener(14, this));
        FrameLayout picker = new FrameLayout(this);
        picker.setId(R.id.fragment_container);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(option);
        root.addView(picker);
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new ColorPickerFragment()).commitNow();
        }
        colorSection = new ColorSectionController(this);
    }
}
