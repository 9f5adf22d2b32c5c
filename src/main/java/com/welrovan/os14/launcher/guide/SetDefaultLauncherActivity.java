/*
 * Builds the guide screen in code: the later and set buttons and a frame for the theme page sit in
 * one row, and the fragment manager fills the frame once.
 */
package com.welrovan.os14.launcher.guide;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.os14.launcher.R;

import unnamed.ClickDispatcher;
import unnamed.ViewClickDispatcher;

/** Asks the user to make this launcher the default home app, and offers the themes on this device. */
public class SetDefaultLauncherActivity extends FragmentActivity {
    public Button laterButton;
    public Button setButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        laterButton = new Button(this);
        laterButton.setText("Not now");
        setButton = new Button(this);
        setButton.setText("Set as default");
        laterButton.setOnClickListener(new ClickDispatcher(22, this));
        setButton.setOnClickListener(new ViewClickDispatcher(24, this));
        LinearLayout root = new LinearLayout(this);
        root.addView(laterButton);
        root.addView(setButton);
        // The frame needs an id because the fragment transaction below finds the container by
        // R.id.fragment_container, and so does the fragment manager when it restores after
        // recreation.
        FrameLayout themes = new FrameLayout(this);
        themes.setId(R.id.fragment_container);
        root.addView(themes);
        setContentView(root);
        // Only on a fresh start: after recreation the fragment manager puts the saved
        // ThemeSelectFragment back itself, and adding another would show two pages. commitNow runs
        // the add before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new ThemeSelectFragment()).commitNow();
        }
    }
}
