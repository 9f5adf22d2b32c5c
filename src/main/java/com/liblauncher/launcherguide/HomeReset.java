/*
 * Starts a MAIN/HOME intent in a new task. When no default home app is set, the system shows its
 * chooser. The private constructor means there are never any instances.
 */
package com.liblauncher.launcherguide;

import android.app.Activity;
import android.content.Intent;

/** Asks the system to pick the home app again, so that the user can set this launcher as default. */
public final class HomeReset {
    private HomeReset() {
    }

    public static void reset(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
