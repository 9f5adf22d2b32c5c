package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for WorkManager's serial task executor. */
public class TaskExecutor implements Executor {
    private final Executor delegate;

    public TaskExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
