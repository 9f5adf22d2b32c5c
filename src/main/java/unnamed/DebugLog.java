package unnamed;

/** The app's debug log. */
public final class DebugLog {
    public static String TAG = "Launcher";
}
