/*
 * Exposes the private theme_settings preferences. query returns a one-column, one-row cursor with
 * the value stored under the uri's last path segment, and update stores string_value under that
 * same key. insert and delete change nothing.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** The customisation provider: theme settings by key (the uri's path), each a string_value. */
public class ThemeSettingsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.welrovan.os14.launcher.customization";

    /**
     * Fetched on each call, so a value written by update is seen by the next query.
     */
    private android.content.SharedPreferences prefs() {
        return getContext().getSharedPreferences("theme_settings", Context.MODE_PRIVATE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"string_value"});
        // A missing key still yields one row, holding null.
        cursor.addRow(new Object[] {prefs().getString(uri.getLastPathSegment(), null)});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String value = values.getAsString("string_value");
        // Without a string_value nothing is written and 0 rows are reported.
        if (value == null) {
            return 0;
        }
        // apply saves to disk asynchronously, but the in-memory preferences hold the value at
        // once.
        prefs().edit().putString(uri.getLastPathSegment(), value).apply();
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
