package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** Stand-in for appcompat's ToolbarActionBar (package-private there): the toolbar it decorates and the window's callback. */
public class ActionBarHost {
    public final Decor decorToolbar;
    public final Window.Callback windowCallback;

    public ActionBarHost(Toolbar toolbar, Window.Callback windowCallback) {
        decorToolbar = new Decor(toolbar);
        this.windowCallback = windowCallback;
    }

    /** Stand-in for appcompat's ToolbarWidgetWrapper. */
    public static class Decor {
        public final Toolbar toolbar;

        Decor(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
