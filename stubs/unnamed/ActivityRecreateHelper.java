package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for androidx.core's ActivityRecreator statics: the main thread's handler and the framework
 * members that recreating an activity below API 28 reaches by reflection (null where there are none).
 */
public final class ActivityRecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = find(Activity.class, "mToken", -1);
    public static final Field threadField = find(Activity.class, "mMainThread", -1);
    public static final Method stopMethod = find(null, "performStopActivity", 3);
    public static final Method legacyStopMethod = find(null, "performStopActivity", 2);
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? find(null, "requestRelaunchActivity", 9) : null;

    /** The field of type, or with type null the method of ActivityThread with that many parameters. */
    private static <T extends AccessibleObject> T find(Class<?> type, String name, int parameters) {
        try {
            AccessibleObject found = type != null ? type.getDeclaredField(name) : null;
            for (Method m : type != null ? new Method[0] : Class.forName("android.app.ActivityThread").getDeclaredMethods()) {
                // Methods are matched by name and parameter count only, and the last match wins,
                // whereas androidx.core's ActivityRecreator looks them up by their exact parameter
                // types.
                found = m.getName().equals(name) && m.getParameterCount() == parameters ? m : found;
            }
            found.setAccessible(true);
            return (T) found;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
