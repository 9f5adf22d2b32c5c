package com.welrovan.os14.widget.clock;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.os14.launcher.R;

import unnamed.ViewActionListener;

/** The clock widget's settings: a row whose click toggles the wallpaper-colour switch. */
public class ClockSettingActivity extends AppCompatActivity {
    public Binding binding;

    public static class Binding {
        public SwitchMaterial wallpaperColorSwitch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding();
        binding.wallpaperColorSwitch = new SwitchMaterial(this);
        binding.wallpaperColorSwitch.setText(R.string.clock_wallpaper_color);
        LinearLayout row = new LinearLayout(this);
        row.addView(binding.wallpaperColorSwitch);
        row.setOnClickListener(new ViewActionListener(5, this));
        setContentView(row);
    }
}
