package com.welrovan.os14.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ViewClickDispatcher;

/** The prime features' purchase page: whether they are unlocked, and a close button. */
public class PrimeSubsectionActivity extends Activity {
    public Button closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView status = new TextView(this);
        status.setText(LauncherSetting.isPrimeUnlocked(this) ? "Prime features unlocked" : "Prime features locked");
        closeButton = new Button(this);
        closeButton.setText("Close");
        closeButton.setOnClickListener(new ViewClickDispatcher(21, this));
        LinearLayout root = new LinearLayout(this);
        root.addView(status);
        root.addView(closeButton);
        setContentView(root);
    }
}
