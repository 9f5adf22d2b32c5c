package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Stand-in for WorkManager's database (work-runtime is not in this build): the stored work by id. */
public class WorkDatabase {
    public final Map<String, Object> workSpecs = new HashMap<>();

    public synchronized <T> T runInTransaction(Callable<T> body) {
        try {
            return body.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
