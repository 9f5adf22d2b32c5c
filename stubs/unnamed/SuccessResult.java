package unnamed;

/** Stand-in for WorkManager's Result.Success, renamed: the worker's output. */
public class SuccessResult extends WorkResult {
    public final WorkData output;

    public SuccessResult(WorkData output) {
        this.output = output;
    }
}
