package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for WorkManager's DependencyDao, renamed: which work waits for which (prerequisites by work id). */
public class DependencyDao {
    public final WorkDatabase database;
    public final Map<String, List<String>> prerequisites = new HashMap<>();

    public DependencyDao(WorkDatabase database) {
        this.database = database;
    }

    /**
     * Reads only the in-memory map and never the database, unlike WorkManager's query.
     */
    public List<String> getDependents(String id) {
        List<String> dependents = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : prerequisites.entrySet()) {
            if (entry.getValue().contains(id)) {
                dependents.add(entry.getKey());
            }
        }
        return dependents;
    }
}
