package unnamed;

import java.util.concurrent.Callable;

/** Stand-in for WorkManager's coroutine body: kind 10 runs the work runner and gives whether to reschedule. */
public final class CoroutineBody implements Callable<Boolean> {
    private final WorkRunner runner;

    public CoroutineBody(WorkRunner runner, Object continuation, int kind) {
        this.runner = runner;
    }

    @Override
    public Boolean call() {
        return runner.launch();
    }
}
