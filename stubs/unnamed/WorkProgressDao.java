package unnamed;

import androidx.work.Data;
import androidx.work.impl.WorkDatabase;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorkManager's WorkProgressDao, renamed: the progress each running work reported. */
public class WorkProgressDao {
    public final WorkDatabase database;
    /**
     * Kept in a map, not in WorkManager's database table.
     */
    public final Map<String, Data> progress = new HashMap<>();

    public WorkProgressDao(WorkDatabase database) {
        this.database = database;
    }
}
