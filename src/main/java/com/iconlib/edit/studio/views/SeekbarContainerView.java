/*
 * Lays out a SeekBar next to a reset Button in a horizontal LinearLayout. Every progress change is
 * reported to listener together with featureKey, so one listener can serve several sliders and
 * tell them apart. A click on the button goes to a ClickDispatcher that is handed this view.
 */
package com.iconlib.edit.studio.views;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import unnamed.ParameterListener;
import unnamed.SeekbarViews;
import unnamed.ClickDispatcher;

/** A studio slider for one feature (featureKey), told to its listener as it moves, with a button that resets it to its default. */
public class SeekbarContainerView extends LinearLayout {
    public final SeekbarViews views = new SeekbarViews();
    public final String featureKey;
    /** The progress given by the caller, -1 for none. */
    public final int initialProgress;
    public final Button resetButton;
    public ParameterListener listener;

    public SeekbarContainerView(Context context, String featureKey, int initialProgress) {
        super(context);
        this.featureKey = featureKey;
        this.initialProgress = initialProgress;
        views.seekBar = new SeekBar(context);
        // Progress runs from 0 to 255.
        views.seekBar.setMax(255);
        views.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The listener is checked on each change, so it may be set after construction or
                // left null. The change is reported whether or not the user made it, since
                // fromUser is ignored.
                if (listener != null) listener.onParameterChanged(featureKey, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        resetButton = new Button(context);
        resetButton.setText("Reset");
        resetButton.setOnClickListener(new ClickDispatcher(20, this));
        // A width of 0 with weight 1 gives the seek bar all the width the button leaves free.
        addView(views.seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(resetButton);
    }
}
