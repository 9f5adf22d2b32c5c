/*
 * Saves the chosen font name in the default preferences under "launcher_font".
 */
package com.welrovan.os14.launcher.font;

import android.content.Context;
import android.preference.PreferenceManager;

/** Sets the launcher's font: keeps the chosen font for the launcher's labels. */
public class XLauncherFontApplier {
    private final Context context;

    public XLauncherFontApplier(Context context) {
        // The application context is kept, so the applier never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /** True when the font is stored. */
    public boolean applyFont(String font) {
        // commit writes at once and reports whether the write succeeded.
        return PreferenceManager.getDefaultSharedPreferences(context).edit().putString("launcher_font", font).commit();
    }
}
