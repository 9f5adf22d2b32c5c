/*
 * Two callbacks for list gestures: onItemMove answers with a boolean, while onItemDismiss returns
 * nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a list row is dragged onto another or swiped away. */
public interface ItemTouchListener {
    void onItemDismiss(RecyclerView.ViewHolder viewHolder);

    boolean onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);
}
