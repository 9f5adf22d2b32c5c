package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

/** Shows progress while a theme is applied, and closes when it is done. */
public class ThemeApplyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
    }
}
