package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Stand-in for datatransport's SchemaManager: the database of events waiting to be sent. */
public class EventSchemaStore extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 1;

    public EventSchemaStore(Context context, int version, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, payload BLOB NOT NULL)");
    }

    /**
     * Does nothing here; datatransport's SchemaManager runs its schema migrations.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
