package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SettingsItemHolder;
import unnamed.SpeedSettingsAdapter;
import unnamed.TrackSettingsAdapter;

/**
 * Stand-in for Media3's PlayerControlView, under the obfuscated member names the app calls: the
 * full-screen button (Q is the mode, j(boolean) sets it) and the settings button (w), whose window (j)
 * lists the speed (g) and audio track (i) settings; d(adapter, anchor) shows one list in the window.
 */
public class PlayerControlView extends LinearLayout {
    public boolean Q;
    public final ImageButton fullScreenButton;
    public final View w;
    public final SpeedSettingsAdapter g = new SpeedSettingsAdapter();
    public final TrackSettingsAdapter i = new TrackSettingsAdapter();
    public final RecyclerView settingsView;
    public final PopupWindow j;
    public final RecyclerView.Adapter<SettingsItemHolder> settingsAdapter;

    public PlayerControlView(Context context) {
        super(context);
        fullScreenButton = new ImageButton(context);
        w = new ImageButton(context);
        addView(fullScreenButton);
        addView(w);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        j = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        String[] rows = {"Playback speed", "Audio track"};
        settingsAdapter = new RecyclerView.Adapter<SettingsItemHolder>() {
            @Override
            public SettingsItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SettingsItemHolder(new TextView(parent.getContext()), PlayerControlView.this);
            }

            @Override
            public void onBindViewHolder(SettingsItemHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows[position]);
            }

            @Override
            public int getItemCount() {
                return rows.length;
            }
        };
        w.setOnClickListener(view -> d(settingsAdapter, w));
    }

    /** Sets the full-screen mode. */
    public void j(boolean fullScreen) {
        Q = fullScreen;
        fullScreenButton.setSelected(fullScreen);
    }

    /** Shows the list in the settings window under the anchor. */
    public void d(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        if (!j.isShowing()) {
            j.showAsDropDown(anchor);
        }
    }
}
