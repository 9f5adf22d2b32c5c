package unnamed;

import androidx.work.Data;

/** Stand-in for WorkManager's Result.Success, renamed: the worker's output. */
public class SuccessResult extends WorkResult {
    public final Data output;

    public SuccessResult(Data output) {
        this.output = output;
    }
}
