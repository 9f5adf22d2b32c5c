package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

/** Stand-in for Material's NavigationBarMenuView (renamed here): one item view per menu item. */
public class NavMenuView extends LinearLayout {
    public MenuBuilder menu;
    public MenuPresenter presenter;

    public NavMenuView(Context context) {
        super(context);
    }

    /**
     * Builds the item views at once, unlike Material, whose initialize only keeps the menu.
     */
    public void initialize(MenuBuilder menu) {
        this.menu = menu;
        buildMenuView();
    }

    public void buildMenuView() {
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            NavItemView item = new NavItemView(getContext(), (MenuItemImpl) menu.getItem(i));
            item.setOnClickListener(new ViewActionListener(18, this));
            addView(item);
        }
    }
}
