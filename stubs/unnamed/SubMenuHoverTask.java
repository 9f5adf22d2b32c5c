package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for appcompat's submenu hover action: closes the next menu, then opens the item's submenu. */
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
