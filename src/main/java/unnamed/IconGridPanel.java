/*
 * A RecyclerView subclass holding a list of IconEntry rows and a DisplayMetrics field that stays
 * null until assigned.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The grid of a theme's app icons; dm sizes its cells. */
public class IconGridPanel extends RecyclerView {
    public final ArrayList<IconEntry> icons = new ArrayList<>();
    public DisplayMetrics dm;

    public IconGridPanel(Context context) {
        super(context);
    }
}
