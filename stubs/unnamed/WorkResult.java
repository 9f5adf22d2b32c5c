package unnamed;

/** Stand-in for WorkManager's ListenableWorker.Result, renamed; a plain WorkResult is a failure. */
public class WorkResult {
}
