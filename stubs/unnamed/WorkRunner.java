package unnamed;

/** Stand-in for WorkManager's work runner: it does the stored work once. */
public class WorkRunner {
    public final WorkTaskExecutor holder;
    public final WorkerRecord record;

    public WorkRunner(WorkBuilder builder) {
        holder = builder.workTaskExecutor;
        record = builder.workSpec;
    }

    /** Does the work; true when it should run again later. */
    public boolean launch() {
        record.work.run();
        return false;
    }
}
