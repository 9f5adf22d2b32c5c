package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for appcompat's cascading menu popup: the menus it shows, outermost first, and the handler
 * of its delayed submenu actions.
 */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<PopupInfo> showingMenus = new ArrayList<>();
    /** Set while a submenu is closed for another to open, so that it closes without animation. */
    public boolean shouldCloseImmediately;
}
