package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Formatter;
import java.util.Locale;

import unnamed.PlaybackTimeBar;
import unnamed.SettingsItemHolder;
import unnamed.TaskRunnable;
import unnamed.SpeedSettingsAdapter;
import unnamed.TrackSettingsAdapter;
import unnamed.ViewClickDispatcher;

/**
 * Stand-in for Media3's PlayerControlView, under the obfuscated names the app calls: the full-screen
 * button (mode Q, set by j(boolean)) and the settings button w, whose window j shows the settings
 * list, or by d(adapter, anchor) the speed (g) or audio track (i) list; and the progress: position
 * text z, time bar A, attached R_2, scrubbing V, visible g().
 */
public class PlayerControlView extends LinearLayout {
    public boolean Q;
    public final ImageButton fullScreenButton;
    public final View w;
    /**
     * Four speeds here, whereas media3 offers seven, from 0.25x to 2x.
     */
    public final SpeedSettingsAdapter g = new SpeedSettingsAdapter("0.5x", "1x", "1.5x", "2x");
    public final TrackSettingsAdapter i = new TrackSettingsAdapter();
    public final RecyclerView settingsView;
    public final PopupWindow j;
    public final TextView z;
    public final ProgressBar timeBar;
    public final PlaybackTimeBar A;
    public final StringBuilder B = new StringBuilder();
    public final Formatter C = new Formatter(B, Locale.getDefault());
    public boolean R_2;
    public boolean V;
    /** Updates the progress; with no player it shows position 0. */
    public final TaskRunnable E = new TaskRunnable(6, this);
    public final SpeedSettingsAdapter settingsAdapter = new SpeedSettingsAdapter("Playback speed", "Audio track") {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SettingsItemHolder(super.onCreateViewHolder(parent, viewType).itemView, PlayerControlView.this);
        }
    };

    public PlayerControlView(Context context) {
        // A LinearLayout with views built in code, whereas media3's PlayerControlView is a
        // FrameLayout inflated from its layout.
        super(context);
        fullScreenButton = new ImageButton(context);
        w = new ImageButton(context);
        fullScreenButton.setOnClickListener(new ViewClickDispatcher(18, this));
        addView(fullScreenButton);
        addView(w);
        z = new TextView(context);
        addView(z);
        timeBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(timeBar);
        A = new PlaybackTimeBar() {
            @Override
            public void setPosition(long positionMs) {
                timeBar.setProgress((int) positionMs);
            }

            @Override
            public void setBufferedPosition(long bufferedPositionMs) {
                timeBar.setSecondaryProgress((int) bufferedPositionMs);
            }
        };
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        // Fixed at 400 by 400 here, whereas media3 wraps the content and sizes the window to fit
        // it.
        j = new PopupWindow(settingsView, 400, 400, true);
        w.setOnClickListener(view -> d(settingsAdapter, w));
    }

    public void j(boolean fullScreen) {
        Q = fullScreen;
        fullScreenButton.setSelected(fullScreen);
    }

    public void d(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        if (!j.isShowing()) {
            j.showAsDropDown(anchor);
        }
    }

    public boolean g() {
        return getVisibility() == VISIBLE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        R_2 = true;
        post(E);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        R_2 = false;
    }
}
