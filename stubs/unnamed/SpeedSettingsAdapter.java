package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for Media3's playback speed list (and the rows of its other settings lists). */
public class SpeedSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String[] rows;

    public SpeedSettingsAdapter(String... rows) {
        this.rows = rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    /**
     * Text only; Media3 also marks the current speed and applies clicked ones.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(rows[position]);
    }

    @Override
    public int getItemCount() {
        return rows.length;
    }
}
