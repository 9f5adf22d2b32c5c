/*
 * Click handler bound to one grid position: it writes that position into the adapter's
 * selectedIndex, then notifies the adapter's itemListener if one is set.
 */
package unnamed;

import android.view.View;

/** A cell of the style preview grid: selects its style and tells the grid's listener. */
public final class PreviewClickListener implements View.OnClickListener {
    private final PreviewGridAdapter adapter;
    private final int position;

    public PreviewClickListener(PreviewGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The index is stored before the listener runs, so the listener already sees the new
        // selection; nothing here redraws the grid.
        adapter.selectedIndex = position;
        if (adapter.itemListener != null) {
            adapter.itemListener.onPreviewClick(position);
        }
    }
}
