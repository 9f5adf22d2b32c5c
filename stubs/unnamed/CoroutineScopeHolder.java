package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for a coroutine context of WorkManager: where its coroutines run, and their job. */
public class CoroutineScopeHolder {
    public final Executor executor;
    public final CoroutineJob job;

    public CoroutineScopeHolder(Executor executor, CoroutineJob job) {
        this.executor = executor;
        this.job = job;
    }

    public CoroutineScopeHolder plus(CoroutineJob job) {
        return new CoroutineScopeHolder(executor, job);
    }
}
