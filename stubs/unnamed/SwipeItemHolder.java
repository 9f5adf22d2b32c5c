package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the SwipeRecyclerView library's row holder. */
public class SwipeItemHolder extends RecyclerView.ViewHolder {
    public SwipeItemHolder(View itemView) {
        super(itemView);
    }
}
