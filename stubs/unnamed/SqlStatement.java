package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/** Stand-in for androidx.sqlite's SQLiteStatement: binds text, then each moveNext steps the statement to its next row. */
public final class SqlStatement {
    private final SQLiteDatabase database;
    private final String sql;
    private final ArrayList<String> args = new ArrayList<>();
    private Cursor cursor;

    SqlStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public void bindString(int index, String value) {
        // A skipped index stays null, which Android's rawQuery rejects; in SQLite an unbound
        // parameter is simply NULL.
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    public boolean moveNext() {
        if (cursor == null) {
            cursor = database.rawQuery(sql, args.toArray(new String[0]));
        }
        return cursor.moveToNext();
    }

    public String readString(int column) {
        return cursor.getString(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
