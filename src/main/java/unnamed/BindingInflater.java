/*
 * Inflates the layout, then picks the binding class by layout id: theme_icon_item gets
 * ThemeIconBinding, and any other layout gets ThemeItemBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.R;

/** Inflates a layout and binds its views: the theme tile (2131559211) or the icon cell (2131559224). */
public final class BindingInflater {
    public static LayoutBinding inflate(LayoutInflater inflater, int layout, ViewGroup parent, boolean attach) {
        android.view.View root = inflater.inflate(layout, parent, attach);
        // The attach flag is passed straight to the inflater, so the returned root is the parent
        // when attach is true.
        return layout == R.layout.theme_icon_item ? new ThemeIconBinding(root) : new ThemeItemBinding(root);
    }
}
