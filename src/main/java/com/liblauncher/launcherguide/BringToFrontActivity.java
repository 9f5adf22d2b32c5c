/*
 * Opens with no content of its own and posts an ActionRunnable, built with this activity, to its
 * decor view. The runnable therefore runs on the UI thread once the view is attached.
 */
package com.liblauncher.launcherguide;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ActionRunnable;

/** Brings the launcher guide's task to the front, then closes. */
public class BringToFrontActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(new ActionRunnable(11, this));
    }
}
