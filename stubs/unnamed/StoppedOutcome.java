package unnamed;

/** Stand-in for WorkManager's Resolution.ResetWorkerStatus, renamed: the worker was stopped, for a reason. */
public class StoppedOutcome extends ExecutionOutcome {
    public final int stopReason;

    public StoppedOutcome(int stopReason) {
        this.stopReason = stopReason;
    }
}
