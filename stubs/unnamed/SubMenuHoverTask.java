package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for the delayed hover action of appcompat's cascading popup: closes the menu shown after
 * the hovered one, then opens the hovered item's submenu, keeping the menu open.
 */
public final class SubMenuHoverTask implements Runnable {
    private final CascadingPopup popup;
    private final PopupInfo nextMenu;
    private final MenuItem item;
    private final MenuBuilder menu;

    public SubMenuHoverTask(CascadingPopup popup, PopupInfo nextMenu, MenuItem item, MenuBuilder menu) {
        this.popup = popup;
        this.nextMenu = nextMenu;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextMenu != null) {
            popup.shouldCloseImmediately = true;
            nextMenu.menu.close(false);
            popup.shouldCloseImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // 4 keeps the menu open when the submenu opens.
            menu.performItemAction(item, 4);
        }
    }
}
