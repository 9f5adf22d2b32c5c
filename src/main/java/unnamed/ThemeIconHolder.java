/*
 * A RecyclerView holder for one icon cell; its binding is assigned after construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A cell of a theme's icon grid. */
public final class ThemeIconHolder extends RecyclerView.ViewHolder {
    public ThemeIconBinding binding;

    public ThemeIconHolder(View view) {
        super(view);
    }
}
