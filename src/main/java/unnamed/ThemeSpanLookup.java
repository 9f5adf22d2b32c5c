/*
 * Gives every search result one span, so a grid of n columns shows n results per row.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.ThemeSearchMainActivity;

/** Span sizes of the search grid: one column per result. */
public final class ThemeSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public ThemeSpanLookup(int kind, ThemeSearchMainActivity activity) {
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
