package unnamed;

/** Stand-in for WorkManager's WorkerWrapper.Resolution, renamed: how a worker's run ended. */
public abstract class ExecutionOutcome {
}
