package unnamed;

/** Stand-in for WorkManager's logger. */
public final class WorkLogger {
    /**
     * This logger has no logging methods, unlike WorkManager's Logger.
     */
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }
}
