/*
 * Query then close: callers pass the content Uri, the projection and the selection arguments, and
 * must call close when they are done.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** A client of a content provider: queries it by one value, and is closed after use. */
public interface ProviderQueryClient {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
