/*
 * Looks up the icon image and its label once in a cell's root view, so binding code reads these
 * fields instead of searching again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

/** The views of the icon cell, layout R.layout.theme_icon_item. */
public final class ThemeIconBinding extends LayoutBinding {
    public final ImageView icon;
    public final TextView label;

    public ThemeIconBinding(View root) {
        super(root);
        icon = root.findViewById(R.id.theme_icon);
        label = root.findViewById(R.id.theme_icon_label);
    }
}
