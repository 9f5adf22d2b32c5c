/*
 * Returns the same dialog style resource whatever context is passed.
 */
package unnamed;

import android.content.Context;

import com.welrovan.os14.launcher.R;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The theme of the app's dialogs. */
    public static int getDialogTheme(Context context) {
        return R.style.AppDialogTheme;
    }
}
