package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Stand-in for WorkManager's SerialExecutorImpl, renamed: runs its tasks one after another on a backing executor. */
public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor backing;
    private Runnable active;

    public SerialExecutor(Executor backing) {
        this.backing = backing;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new DispatchTask(12, this, command));
        if (active == null) {
            scheduleNext();
        }
    }

    /** Hands the next task to the backing executor. */
    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            backing.execute(active);
        }
    }
}
