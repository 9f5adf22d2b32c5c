package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for WorkManager's serial task executor. */
public class SerialTaskExecutor implements Executor {
    private final Executor delegate;

    public SerialTaskExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        // Not serialized here, unlike WorkManager.
        delegate.execute(command);
    }
}
