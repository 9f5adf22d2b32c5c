/*
 * Builds a vertical column in code with a close button on top and a NativeRootView below it, and
 * sends the close click to a ViewActionListener built with this activity.
 */
package com.da.config.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.da.config.view.NativeRootView;

import unnamed.ViewActionListener;

/** The cross-promotion screen: a native ad view and a close button. */
public class AppRecommendActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(this);
        // The label comes from string resources, so it follows the device language.
        close.setText(com.welrovan.os14.launcher.R.string.close);
        close.setOnClickListener(new ViewActionListener(2, this));
        root.addView(close);
        root.addView(new NativeRootView(this));
        setContentView(root);
    }
}
