package unnamed;

/** Stand-in for WorkManager's start token of work. */
public class WorkerRequest {
    public final WorkSpec workSpec;

    public WorkerRequest(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
