/*
 * A mutable slot for a RecyclerView adapter, assigned after construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holds a list's adapter, whose first item is its header. */
public class AdapterHolder {
    public RecyclerView.Adapter adapter;
}
