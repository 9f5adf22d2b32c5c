package unnamed;

/** Stand-in for a library's outlined error log. */
public final class Logger {
    public static void error(String message) {
        android.util.Log.e("Logger", message);
    }
}
