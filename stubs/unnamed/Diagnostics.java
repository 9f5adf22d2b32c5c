package unnamed;

/** Stand-in for a library's outlined warning log: logs the prefix followed by the value. */
public final class Diagnostics {
    public static void warn(Object value, String prefix) {
        android.util.Log.w("Diagnostics", prefix + value);
    }
}
