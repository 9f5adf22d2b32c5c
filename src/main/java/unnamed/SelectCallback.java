/*
 * onSelect writes the chosen NodeBean into the decoration holder's selected field and nothing
 * more, so any redraw is left to the caller.
 */
package unnamed;

import com.lib.request.NodeBean;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;

/** Picks an item of a list; kind 3: a decoration of the icon decoration sheet. */
public final class SelectCallback {
    private final ColorIconEditBottomDialogFragment.DecorationViewHolder holder;

    public SelectCallback(int kind, ColorIconEditBottomDialogFragment.DecorationViewHolder holder) {
        this.holder = holder;
    }

    public void onSelect(NodeBean bean) {
        holder.selected = bean;
    }
}
