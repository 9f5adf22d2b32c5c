/*
 * Holds the state of a tabbed pack section: the group names that label the tabs, a map from each
 * group to its items, and the chosen option. It also keeps the adapter, tab layout and pager,
 * which stay null until set.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.widget.SeparatedTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

/** The icon pack section of the theme picker: a tab for each group of packs, a page of packs under each. */
public class IconPackSectionController {
    public final Context context;
    public final ArrayList groupNames = new ArrayList();
    public final HashMap groupItems = new HashMap();
    /**
     * Null until a pack is chosen.
     */
    public IconPackOption selectedOption;
    public RecyclerView.Adapter adapter;
    public SeparatedTabLayout tabLayout;
    public ViewPager2 pager;

    public IconPackSectionController(Context context) {
        this.context = context;
    }
}
