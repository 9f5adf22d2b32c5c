/*
 * A plain holder that pairs the detail activity with its MultiTypeThemeAdapter, both fixed at
 * construction.
 */
package unnamed;

import com.welrovan.theme.store.ThemeDetailActivity;

/** Ties the detail page's grid adapter to its page. */
public final class DetailAdapterHelper {
    public final ThemeDetailActivity activity;
    public final MultiTypeThemeAdapter adapter;

    public DetailAdapterHelper(ThemeDetailActivity activity, MultiTypeThemeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
}
