/*
 * Clears end-icon listeners on the host passed to the EndIconHandler superclass; the kind fixed at
 * construction decides what that means. Kind 0 drops the long-click listener from the host field,
 * from its end icon view and through IconViewUtils. Every other kind does nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconClearTask
extends EndIconHandler {
    public final int kind;

    public EndIconClearTask(EndIconHost host, int kind) {
        super(host);
        this.kind = kind;
    }

    @Override
    public void clearEndIconListeners() {
        switch (this.kind) {
            case 0: {
                EndIconHost host = this.host;
                host.endIconLongClickListener = null;
                CheckableImageButton endIconView = host.endIconView;
                endIconView.setOnLongClickListener(null);
                IconViewUtils.setIconOnLongClickListener(endIconView, null);
                return;
            }
            default: {
                return;
            }
        }
    }
}
