package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import unnamed.DependencyDao;
import unnamed.WorkProgressDao;
import unnamed.WorkStateDao;

/** Stand-in for WorkManager's database (work-runtime is not in this build): the stored work by id. */
public class WorkDatabase {
    public final Map<String, Object> workSpecs = new HashMap<>();
    public final WorkStateDao stateDao = new WorkStateDao(this);
    public final DependencyDao dependencyDao = new DependencyDao(this);
    private final WorkProgressDao progressDao = new WorkProgressDao(this);

    public WorkProgressDao progressDao() {
        return progressDao;
    }

    public synchronized <T> T runInTransaction(Callable<T> body) {
        try {
            return body.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
