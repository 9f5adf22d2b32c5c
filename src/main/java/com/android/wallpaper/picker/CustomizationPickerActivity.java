package com.android.wallpaper.picker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityNavigator;

/** Hosts the wallpaper and style picker. */
public class CustomizationPickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ActivityNavigator()).commitNow();
        }
    }
}
