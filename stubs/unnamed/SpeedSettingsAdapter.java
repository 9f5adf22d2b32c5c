package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for Media3's playback speed list: a click picks the speed. */
public class SpeedSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final float[] SPEEDS = {0.5f, 1f, 1.5f, 2f};
    public float speed = 1f;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(SPEEDS[position] + "x");
        holder.itemView.setOnClickListener(view -> speed = SPEEDS[holder.getBindingAdapterPosition()]);
    }

    @Override
    public int getItemCount() {
        return SPEEDS.length;
    }
}
