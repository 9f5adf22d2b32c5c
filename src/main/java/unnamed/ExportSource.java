/*
 * Holds the content uri an export reads from.
 */
package unnamed;

import android.net.Uri;

/** What an export writes out: the content at uri. */
public class ExportSource {
    public final Uri uri;

    public ExportSource(Uri uri) {
        this.uri = uri;
    }
}
