/*
 * Shows a progress bar while a task on TaskExecutor stores the theme id under
 * ThemeApplier.KEY_THEME, calls ThemeApplier.takeAppliedTheme and then passes the id to a
 * MultiHolder built with this activity.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import unnamed.AppUtils;
import unnamed.MultiHolder;
import unnamed.TaskExecutor;
import unnamed.ThemeApplier;

/** Shows progress while the theme (extra ThemeApplier.KEY_THEME) is made the current one, and closes when it is done. */
public class ThemeApplyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        String themeId = getIntent().getStringExtra(ThemeApplier.KEY_THEME);
        MultiHolder callback = new MultiHolder(0, this);
        TaskExecutor.execute(() -> {
            // commit writes synchronously, unlike apply, so the id is on disk before
            // takeAppliedTheme runs.
            AppUtils.getPrefs(this).edit().putString(ThemeApplier.KEY_THEME, themeId).commit();
            ThemeApplier.takeAppliedTheme(this);
            callback.back(themeId);
        });
    }
}
