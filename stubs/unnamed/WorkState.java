package unnamed;

/** Stand-in for WorkManager's WorkInfo.State, renamed (WorkManager is not in the build). */
public enum WorkState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

    public boolean isFinished() {
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }
}
