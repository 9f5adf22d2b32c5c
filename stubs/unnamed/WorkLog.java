package unnamed;

/** Stand-in for WorkManager's log tag of the worker wrapper, renamed. */
public final class WorkLog {
    public static final String TAG = "WM-WorkerWrapper";
}
