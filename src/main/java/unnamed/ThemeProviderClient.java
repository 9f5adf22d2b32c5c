/*
 * Builds content URIs under the authority given at construction.
 */
package unnamed;

import android.net.Uri;

/** Reads the applied theme's settings from the theme's content provider; the authority is null when no theme provides them. */
public class ThemeProviderClient {
    public final Object authority;

    public ThemeProviderClient(String authority) {
        this.authority = authority;
    }

    public Uri buildUri(String path) {
        return Uri.parse("content://" + authority + "/" + path);
    }
}
