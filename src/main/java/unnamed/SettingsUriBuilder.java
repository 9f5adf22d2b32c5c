/*
 * Builds content uris whose authority is the app's package name plus ".settings" and whose single
 * path segment is the key.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/** Builds the uri of one setting of the launcher's settings provider. */
public class SettingsUriBuilder {
    public final String authority;

    public SettingsUriBuilder(Context context) {
        authority = context.getPackageName() + ".settings";
    }

    public Uri buildUri(String key) {
        // appendPath encodes the key, so a slash inside it stays part of one segment.
        return new Uri.Builder().scheme("content").authority(authority).appendPath(key).build();
    }
}
