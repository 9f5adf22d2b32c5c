/*
 * Builds content uris for the theme settings from the provider's authority, one path segment per
 * key.
 */
package unnamed;

import android.content.pm.ProviderInfo;
import android.net.Uri;

/** Where the theme settings are written: the customisation provider and its keys. */
public final class ColorConfigRecord {
    public final ProviderInfo provider;

    public ColorConfigRecord(ProviderInfo provider) {
        this.provider = provider;
    }

    /**
     * appendPath encodes the key as one segment: authority a.b with key x gives scheme content,
     * authority a.b and path /x.
     */
    public Uri uriFor(String key) {
        return new Uri.Builder().scheme("content").authority(provider.authority).appendPath(key).build();
    }
}
