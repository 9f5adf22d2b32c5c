package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for appcompat's action menu presenter under its obfuscated name: its root menu c, the
 * callback e it reports menu changes to, and the id y of the submenu it opened last.
 */
public class b {
    public final MenuBuilder c;
    public MenuPresenter.Callback e;
    public int y;

    public b(MenuBuilder menu) {
        c = menu;
    }
}
