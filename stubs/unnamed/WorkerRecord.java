package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for WorkManager's stored work: its id, generation, tags and the work it does. */
public class WorkerRecord {
    public final String id;
    public final int generation;
    public final List<String> tags = new ArrayList<>();
    public final Runnable work;
    public boolean periodic;
    /** TRUE once the work was stopped on request. */
    public Boolean stopRequested;

    public WorkerRecord(String id, int generation, Runnable work) {
        this.id = id;
        this.generation = generation;
        this.work = work;
    }

    public boolean isPeriodic() {
        return periodic;
    }
}
