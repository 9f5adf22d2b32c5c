package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * Carries a validation result so that it can be posted and delivered later to the session's
 * callback.
 */
public final class RelationValidationTask implements Runnable {
    public final TabSession owner;
    public final int relation;
    public final Uri origin;
    public final boolean verified;
    public final Bundle extras;

    public RelationValidationTask(TabSession customTabsSession, int relation, Uri uri, boolean verified, Bundle bundle) {
        owner = customTabsSession;
        this.relation = relation;
        origin = uri;
        this.verified = verified;
        extras = bundle;
    }

    @Override
    public final void run() {
        // The callback is read when the task runs, not when it is built. A replaced callback
        // receives the result.
        CustomTabsCallback client = owner.callback;
        int relation = this.relation;
        Uri origin = this.origin;
        boolean verified = this.verified;
        Bundle extras = this.extras;
        client.onRelationshipValidationResult(relation, origin, verified, extras);
    }
}
