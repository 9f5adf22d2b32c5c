/*
 * Spaces items in the two-column theme search grid. Items in the left column get the full spacing
 * on their left and items in the right column get it on their right. The sides facing the other
 * column get half each, so the inner gap equals the outer margins, and the first row gets no top
 * offset.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.ThemeSearchMainActivity;

public final class ThemeSearchItemDecoration extends RecyclerView.ItemDecoration {
    public final ThemeSearchMainActivity activity;
    public final GridLayoutManager gridConfig;

    public ThemeSearchItemDecoration(ThemeSearchMainActivity activity, GridLayoutManager gridConfig) {
        this.activity = activity;
        this.gridConfig = gridConfig;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The base call leaves the rect at zero, which the position equal to the results count
        // keeps.
        super.getItemOffsets(rect, view, recyclerView, state);
        int position = recyclerView.getChildAdapterPosition(view);
        // The item after the last theme gets no offsets.
        if (position != this.activity.results.size()) {
            int spacing = this.activity.itemSpacing;
            int halfSpacing = spacing / 2;
            // The column comes from position % 2, whatever the span count is. With spacing 20 and
            // span count 2, position 0 gets (20, 0, 10, 10) and position 3 gets (10, 10, 20, 10).
            int column = position % 2;
            int spanCount = this.gridConfig.getSpanCount();
            if (column == 0) {
                rect.set(spacing, position >= spanCount ? halfSpacing : 0, halfSpacing, halfSpacing);
            } else {
                rect.set(halfSpacing, position >= spanCount ? halfSpacing : 0, spacing, halfSpacing);
            }
        }
    }
}
