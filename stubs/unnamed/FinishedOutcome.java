package unnamed;

/** Stand-in for WorkManager's Resolution.Finished, renamed: the worker returned its result. */
public class FinishedOutcome extends ExecutionOutcome {
    public final WorkResult result;

    public FinishedOutcome(WorkResult result) {
        this.result = result;
    }
}
