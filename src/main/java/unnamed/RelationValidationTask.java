/*
 * Runnable that carries one relationship-validation result (relation, origin, verified flag and
 * extras) and, when run, passes them unchanged to the owning session's CustomTabsCallback.
 * Construction only stores the values; nothing is delivered until run is called.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

public final class RelationValidationTask implements Runnable {
    public final TabSession owner;
    public final int relation;
    public final Uri origin;
    public final boolean verified;
    public final Bundle extras;

    public RelationValidationTask(TabSession owner, int relation, Uri origin, boolean verified, Bundle extras) {
        this.owner = owner;
        this.relation = relation;
        this.origin = origin;
        this.verified = verified;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The callback is read when the task runs, not when it is built, so the owner's callback
        // at run time receives the result.
        CustomTabsCallback client = owner.callback;
        client.onRelationshipValidationResult(this.relation, this.origin, this.verified, this.extras);
    }
}
