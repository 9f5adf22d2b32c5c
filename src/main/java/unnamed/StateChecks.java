/*
 * Static checks. isAllowed tells whether an activity can still take UI, and isApplied scans the
 * running services for the wallpaper wall service's class, matching its exact name.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.liblauncher.wallpaperwall.service.WallpaperWallServices;

public final class StateChecks {
    private StateChecks() {
    }

    /** True while the activity can still show a sheet: not finishing, not destroyed. */
    public static boolean isAllowed(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** True when the wallpaper wall runs, that is, it is the live wallpaper now. */
    public static boolean isApplied(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // This is an exact class-name match, not ServiceUtil's suffix match. Like it, it sees
            // only this app's own services on Android 8 and later.
            if (service.service.getClassName().equals(WallpaperWallServices.class.getName())) {
                return true;
            }
        }
        return false;
    }
}
