package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;

/** Stand-in for the obfuscated accessors of Toolbar's package fields: its menu host (G) and the menu callback set on it (O). */
public final class ToolbarAccess {
    public static MenuHostHelper menuHost(Toolbar toolbar) {
        return toolbar.mMenuHostHelper;
    }

    public static MenuBuilder.Callback menuCallback(Toolbar toolbar) {
        return toolbar.mMenuBuilderCallback;
    }
}
