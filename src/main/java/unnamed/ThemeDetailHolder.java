/*
 * A RecyclerView holder for a detail-page tile; its binding is assigned after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A tile of the detail page's more-themes grid. */
public final class ThemeDetailHolder extends RecyclerView.ViewHolder {
    public ThemeItemBinding binding;

    public ThemeDetailHolder(View view) {
        super(view);
    }
}
