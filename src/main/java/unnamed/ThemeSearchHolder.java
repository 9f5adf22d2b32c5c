/*
 * A RecyclerView holder for one search result tile; its binding is assigned after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A tile of the theme search results. */
public final class ThemeSearchHolder extends RecyclerView.ViewHolder {
    public ThemeItemBinding binding;

    public ThemeSearchHolder(View view) {
        super(view);
    }
}
