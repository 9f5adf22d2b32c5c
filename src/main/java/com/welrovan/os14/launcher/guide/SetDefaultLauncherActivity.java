package com.welrovan.os14.launcher.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ClickDispatcher;
import unnamed.ViewClickDispatcher;

/** Asks the user to make this launcher the default home app. */
public class SetDefaultLauncherActivity extends Activity {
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
        setContentView(root);
    }
}
