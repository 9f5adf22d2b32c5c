/*
 * Static holder for the launcher's font applier, plus a toast factory; the class cannot be
 * instantiated.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.welrovan.os14.launcher.font.XLauncherFontApplier;

public final class LauncherHelper {
    /** Registered by the launcher while it runs; null before. */
    public static XLauncherFontApplier fontApplier;

    private LauncherHelper() {
    }

    /**
     * Only builds the toast; the caller must still call show().
     */
    public static Toast makeToast(Context context, int textId, int duration) {
        return Toast.makeText(context, textId, duration);
    }
}
