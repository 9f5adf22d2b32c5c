package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for appcompat's MenuBuilder.Callback: a menu item was picked. */
public interface MenuItemCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
