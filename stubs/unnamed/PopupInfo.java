package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for a menu that appcompat's cascading popup shows. */
public class PopupInfo {
    public final MenuBuilder menu;

    public PopupInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
