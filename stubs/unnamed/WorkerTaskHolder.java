package unnamed;

/** Stand-in for WorkManager's start-work call: its processor. */
public class WorkerTaskHolder {
    public final Object manager;

    public WorkerTaskHolder(WorkerManager manager) {
        this.manager = manager;
    }
}
