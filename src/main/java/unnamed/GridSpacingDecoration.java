/*
 * Gives every grid cell the same inset on all four sides, worked out once from the gutter width
 * and the span count.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Pads each cell of a grid by its share of the gutter, so that spanCount cells fill a row. */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int half;

    public GridSpacingDecoration(int spanCount, int spacing) {
        // This is integer division: spacing 24 over 3 spans gives 24/6 = 4 px per side, and a
        // spacing below 2*spanCount rounds down to 0.
        this.half = spacing / (2 * spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
