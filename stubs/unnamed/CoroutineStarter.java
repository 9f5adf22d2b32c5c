package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/** Stand-in for WorkManager's launchFuture: runs the body in the context, its result as a future. */
public final class CoroutineStarter {
    private CoroutineStarter() {
    }

    public static WorkFuture launchFuture(CoroutineScopeHolder context, CoroutineBody body) {
        ResolvableFuture<Boolean> future = ResolvableFuture.create();
        // The job is checked only once, before the body starts, and cancelling the returned future
        // never cancels the job. WorkManager's launchFuture links the two both ways.
        context.executor.execute(() -> {
            if (context.job != null && context.job.cancelled) {
                future.cancel(false);
                return;
            }
            try {
                future.set(body.call());
            } catch (RuntimeException e) {
                future.setException(e);
            }
        });
        return new WorkFuture(future);
    }
}
