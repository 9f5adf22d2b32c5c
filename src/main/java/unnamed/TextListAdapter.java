/*
 * RecyclerView adapter that makes a plain TextView per row and binds String.valueOf of the item,
 * so a null item shows "null". The row height depends on whether the RecyclerView sits inside a
 * ViewPager2.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/** A list of items shown as their text, one row each. */
public class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<?> items;

    public TextListAdapter(List<?> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent is the RecyclerView, and inside a ViewPager2 its parent is the pager. ViewPager2
        // throws IllegalStateException for pages that do not fill it.
        TextView row = new TextView(parent.getContext());
        // A pager's pages fill it; a list's rows take their text's height.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getParent() instanceof ViewPager2 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        // The count reads the list each time; after items changes, the RecyclerView needs a notify
        // call to redraw.
        return items.size();
    }
}
