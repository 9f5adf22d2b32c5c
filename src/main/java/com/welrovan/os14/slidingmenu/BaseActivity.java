/*
 * Holds one pending piece of work in deferred. After onPostCreate, a runnable built with this
 * activity is posted to the window's decor view, so it runs on the main thread once the current
 * work there is done.
 */
package com.welrovan.os14.slidingmenu;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ActionRunnable;

/** The base of the sliding menu's screens: work that waits until the screen is up runs once, then. */
public class BaseActivity extends Activity {
    public Runnable deferred;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getWindow().getDecorView().post(new ActionRunnable(10, this));
    }

    public static void runDeferred(BaseActivity activity) {
        // The field is cleared before the work runs, so the work runs at most once even if this is
        // called again or the work sets deferred anew; a null field does nothing.
        Runnable work = activity.deferred;
        activity.deferred = null;
        if (work != null) {
            work.run();
        }
    }
}
