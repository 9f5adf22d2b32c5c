/*
 * An AppActivityEntry that keeps the ResolveInfo it was built from; only that ResolveInfo is
 * stored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

/** An app activity that the package manager resolved. */
public final class ResolvedAppActivity extends AppActivityEntry {
    public final ResolveInfo resolveInfo;

    public ResolvedAppActivity(Context context, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }
}
