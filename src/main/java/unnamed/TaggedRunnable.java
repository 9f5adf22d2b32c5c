/*
 * Runnable dispatched on kind. For kind 19 the target must be a TaggedDelegate whose delegate is a
 * SidebarLayoutCustom. It clears the static showing flag and hides that sidebar.
 */
package unnamed;

import android.view.View;

import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

/** A task posted by a TaggedDelegate; kind 19 closes the sidebar it holds. */
public class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaggedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (kind == 19) {
            SidebarLayoutCustom sidebar = (SidebarLayoutCustom) ((TaggedDelegate) target).delegate;
            // sShowing is static, shared by every sidebar, and it is cleared before the view goes
            // GONE.
            SidebarLayoutCustom.sShowing = false;
            sidebar.setVisibility(View.GONE);
        }
    }
}
