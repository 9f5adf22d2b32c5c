package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for a row of Media3's player settings list: its click opens that setting's list. */
public class SettingsItemHolder extends RecyclerView.ViewHolder {
    public final PlayerControlView controlView;

    public SettingsItemHolder(View itemView, PlayerControlView controlView) {
        super(itemView);
        this.controlView = controlView;
        itemView.setOnClickListener(new ViewClickDispatcher(19, this));
    }
}
