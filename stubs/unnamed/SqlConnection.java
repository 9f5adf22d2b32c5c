package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for androidx.sqlite's SQLiteConnection, which Room's and WorkManager's DAO blocks receive: an open database. */
public final class SqlConnection {
    private final SQLiteDatabase database;

    public SqlConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public SqlStatement compile(String sql) {
        return new SqlStatement(database, sql);
    }
}
