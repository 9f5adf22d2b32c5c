package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.browser.customtabs.CustomTabsCallback;

/** Stand-in for the Custom Tabs client's binder callback of a session: it hands the browser's calls to the app's callback on its handler. */
public class TabSession {
    public CustomTabsCallback callback;
    private final Handler handler;

    public TabSession(CustomTabsCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    /** The browser's answer whether the origin has that relation to the app. */
    public void onRelationshipValidationResult(int relation, Uri origin, boolean verified, Bundle extras) {
        handler.post(new RelationValidationTask(this, relation, origin, verified, extras));
    }
}
