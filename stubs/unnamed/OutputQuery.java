package unnamed;

import androidx.work.Data;
import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

/** Stand-in for the Room-generated WorkManager query that stores a work's output, renamed (kind 3). */
public final class OutputQuery implements Function1<Object, Object> {
    private final Data output;
    private final String id;

    public OutputQuery(int kind, Data output, String id) {
        this.output = output;
        this.id = id;
    }

    @Override
    public Object invoke(Object db) {
        return ((WorkDatabase) db).stateDao.outputs.put(id, output);
    }
}
