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
 * members that recreating an activity below API 28 reaches by reflection (null where the platform
 * has none).
 */
public final class ActivityRecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = find(Activity.class, "mToken");
    public static final Field threadField = find(Activity.class, "mMainThread");
    public static final Method stopMethod = find("performStopActivity", 3);
    public static final Method legacyStopMethod = find("performStopActivity", 2);
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? find("requestRelaunchActivity", 9) : null;

    private static Field find(Class<?> type, String name) {
        try {
            return open(type.getDeclaredField(name));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static Method find(String name, int parameters) {
        try {
            for (Method method : Class.forName("android.app.ActivityThread").getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == parameters) {
                    return open(method);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // not on this platform
        }
        return null;
    }

    private static <T extends AccessibleObject> T open(T member) {
        member.setAccessible(true);
        return member;
    }
}
