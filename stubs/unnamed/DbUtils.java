package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Room's DBUtil.performBlocking, renamed: runs a query on the database, one at a time. */
public final class DbUtils {
    /**
     * readOnly and inTransaction are ignored here. Room's performBlocking runs the block inside a
     * transaction when inTransaction is set.
     */
    public static Object runInTransaction(Object db, boolean readOnly, boolean inTransaction, Function1 query) {
        synchronized (db) {
            return query.invoke(db);
        }
    }
}
