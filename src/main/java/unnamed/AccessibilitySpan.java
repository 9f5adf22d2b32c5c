/*
 * Clickable text span that, when tapped, asks its accessibility node to perform a stored action,
 * passing the span's id in the action arguments.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilitySpan extends ClickableSpan {
    public final int action;
    public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat host;
    public final int spanId;

    public AccessibilitySpan(int spanId, androidx.core.view.accessibility.AccessibilityNodeInfoCompat host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // Each click builds a fresh Bundle holding only the span id under this fixed key.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.performAction(this.action, bundle);
    }
}
