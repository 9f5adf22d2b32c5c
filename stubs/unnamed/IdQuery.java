package unnamed;

import androidx.work.WorkInfo.State;
import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Room-generated WorkManager queries on one work id, renamed, picked by kind: 1 tells
 * whether every prerequisite of the work has succeeded, 3 deletes the work's progress.
 */
public final class IdQuery implements Function1<Object, Object> {
    private final String id;
    private final int kind;

    public IdQuery(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        WorkDatabase database = (WorkDatabase) db;
        if (kind == 1) {
            for (String prerequisite : database.dependencyDao.prerequisites.get(id)) {
                if (database.stateDao.getState(prerequisite) != State.SUCCEEDED) {
                    return false;
                }
            }
            return true;
        }
        return database.progressDao().progress.remove(id);
    }
}
