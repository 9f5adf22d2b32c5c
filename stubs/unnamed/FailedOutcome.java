package unnamed;

/** Stand-in for WorkManager's Resolution.Failed, renamed: the worker threw. */
public class FailedOutcome extends ExecutionOutcome {
    public final WorkResult result;

    public FailedOutcome(WorkResult result) {
        this.result = result;
    }
}
