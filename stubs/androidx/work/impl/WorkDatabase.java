package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import unnamed.DependencyDao;
import unnamed.WorkProgressDao;
import unnamed.WorkStateDao;

/**
 * Stand-in for WorkManager's database: the stored work by id. The served class is an abstract Room database (Room is
 * not in the build) with its tables behind DAO methods; the WorkManager stand-ins read its tables as fields, so this
 * one replaces it (AndroidPrep copies no library class that has a stand-in).
 */
public class WorkDatabase {
    public final Map<String, Object> workSpecs = new HashMap<>();
    public final WorkStateDao stateDao = new WorkStateDao(this);
    public final DependencyDao dependencyDao = new DependencyDao(this);
    private final WorkProgressDao progressDao = new WorkProgressDao(this);

    public WorkProgressDao progressDao() {
        return progressDao;
    }

    /**
     * Calls are only serialized: nothing is undone if the body throws, unlike Room, whose
     * transaction rolls back on failure.
     */
    public synchronized <T> T runInTransaction(Callable<T> body) {
        try {
            return body.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
