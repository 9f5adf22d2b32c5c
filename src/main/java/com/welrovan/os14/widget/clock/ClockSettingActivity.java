/*
 * Reads the launch extras, then builds the settings rows in code. The wallpaper-colour switch,
 * seeded from the "clock_color_adapter_wallpaper" preference, keeps colorAdapterWallpaper in step
 * with itself. Clicks on the row and on the close and save buttons go to listeners built with this
 * activity, and the flip button opens FlipWidgetConfigBottomSheet. The views are added to the
 * layout returned by ABCChoseAppsActivity.showList.
 */
package com.welrovan.os14.widget.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;

import unnamed.AppUtils;
import unnamed.ClickDispatcher;
import unnamed.ViewActionListener;
import unnamed.ViewClickDispatcher;

/**
 * The clock widget's settings: a row whose click toggles the wallpaper-colour switch, the flip clock's
 * settings, and close and save buttons. Started with the extras "source" (101 from a widget being
 * dropped), "widget_id", "extra_is_drop_widget" and "theme_key".
 */
public class ClockSettingActivity extends AppCompatActivity {
    public Binding binding;
    public boolean colorAdapterWallpaper;
    public int source;
    public String themeKey;
    public boolean themeChanged;
    public int widgetId;
    public boolean isDropWidget;
    public Button closeButton;
    public Button saveButton;
    public Button flipButton;

    public static class Binding {
        public SwitchMaterial wallpaperColorSwitch;
    }

    /** Opens on the clock widget of that id, just dropped in the edit state. */
    public static void startDropped(Context context, int widgetId) {
        // No "theme_key" is put, so themeKey is null when the activity is started this way.
        context.startActivity(new Intent(context, ClockSettingActivity.class).putExtra("source", 101)
                .putExtra("widget_id", widgetId).putExtra("extra_is_drop_widget", true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults when an extra is absent: source 0, widgetId -1, not a drop, and themeKey null.
        source = getIntent().getIntExtra("source", 0);
        widgetId = getIntent().getIntExtra("widget_id", -1);
        isDropWidget = getIntent().getBooleanExtra("extra_is_drop_widget", false);
        themeKey = getIntent().getStringExtra("theme_key");
        binding = new Binding();
        binding.wallpaperColorSwitch = new SwitchMaterial(this);
        binding.wallpaperColorSwitch.setText(R.string.clock_wallpaper_color);
        // The listener is set before setChecked, so restoring the preference also fills the field.
        // A stored true moves the switch from off to on and fires the listener; a stored false
        // changes nothing, and the field keeps its default false.
        binding.wallpaperColorSwitch.setOnCheckedChangeListener((view, checked) -> colorAdapterWallpaper = checked);
        binding.wallpaperColorSwitch.setChecked(AppUtils.getPrefs(this).getBoolean("clock_color_adapter_wallpaper", false));
        LinearLayout row = new LinearLayout(this);
        row.addView(binding.wallpaperColorSwitch);
        row.setOnClickListener(new ViewActionListener(5, this));
        flipButton = new Button(this);
        flipButton.setText("Flip clock");
        // The tag names the sheet in the fragment manager.
        flipButton.setOnClickListener(view -> new FlipWidgetConfigBottomSheet().show(getSupportFragmentManager(), "FlipWidgetConfig"));
        closeButton = new Button(this);
        closeButton.setText(R.string.close);
        closeButton.setOnClickListener(new ClickDispatcher(2, this));
        saveButton = new Button(this);
        saveButton.setText(android.R.string.ok);
        saveButton.setOnClickListener(new ViewClickDispatcher(2, this));
        LinearLayout screen = ABCChoseAppsActivity.showList(this);
        screen.addView(row);
        screen.addView(flipButton);
        screen.addView(closeButton);
        screen.addView(saveButton);
    }
}
