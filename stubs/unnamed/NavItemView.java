package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;

/** Stand-in for Material's NavigationBarItemView (renamed here): shows one menu item. */
public class NavItemView extends TextView {
    private final MenuItemImpl itemData;

    public NavItemView(Context context, MenuItemImpl itemData) {
        super(context);
        this.itemData = itemData;
        setText(itemData.getTitle());
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}
