/*
 * Looks through the running services for a class name ending in "." plus the given name. It
 * returns at the first match, so one match is enough.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/** Tells whether a service runs. */
public final class ServiceUtil {
    /** True when a service of that simple class name runs. */
    public static boolean isServiceRunning(Context context, String name) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Android 8 on, getRunningServices returns only the caller's own services for
        // third-party apps, so only those can match.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // For name "Foo", a.b.Foo matches but a.b.MyFoo does not; services with that simple
            // name in any package all match.
            if (info.service.getClassName().endsWith("." + name)) {
                return true;
            }
        }
        return false;
    }
}
