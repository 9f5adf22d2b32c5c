package unnamed;

/** Stand-in for WorkManager's task executors: the serial one and its coroutine dispatcher. */
public class WorkTaskExecutor {
    public final SerialTaskExecutor taskExecutor;
    public final CoroutineScopeHolder scope;

    public WorkTaskExecutor(SerialTaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        this.scope = new CoroutineScopeHolder(taskExecutor, null);
    }
}
