/*
 * Maps each tab child to its index and gives every tab a ViewActionListener built with kind 25 and
 * this binding, which reads pager and tabPositions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/** Binds a row of tabs to a pager: a tab's click shows its page. */
public class PagerTabBinding {
    public final Object pager;
    public final Object tabPositions;

    public PagerTabBinding(ViewPager pager, ViewGroup tabs) {
        // Tabs added after construction get neither an entry nor a listener.
        HashMap<View, Integer> positions = new HashMap<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            positions.put(tabs.getChildAt(i), i);
            tabs.getChildAt(i).setOnClickListener(new ViewActionListener(25, this));
        }
        this.pager = pager;
        this.tabPositions = positions;
    }
}
