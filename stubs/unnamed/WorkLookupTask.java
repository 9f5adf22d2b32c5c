package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Stand-in for WorkManager's look-up of stored work: kind 0 adds its tags to the list and gives the record. */
public final class WorkLookupTask implements Callable<Object> {
    private final WorkerManager manager;
    private final ArrayList tags;
    private final String id;

    public WorkLookupTask(WorkerManager manager, ArrayList tags, String id, int kind) {
        this.manager = manager;
        this.tags = tags;
        this.id = id;
    }

    @Override
    public Object call() {
        WorkerRecord record = (WorkerRecord) manager.database.workSpecs.get(id);
        if (record != null) {
            tags.addAll(record.tags);
        }
        return record;
    }
}
