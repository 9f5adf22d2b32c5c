package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for appcompat's MenuBuilder.Callback: the menu changes its mode (opens). */
public interface MenuModeCallback {
    void openMenu(MenuBuilder menu);
}
