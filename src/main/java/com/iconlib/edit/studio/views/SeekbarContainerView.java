package com.iconlib.edit.studio.views;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import unnamed.SeekbarViews;
import unnamed.ClickDispatcher;

/** A studio slider for one feature (featureKey) with a button that resets it to its default. */
public class SeekbarContainerView extends LinearLayout {
    public final SeekbarViews views = new SeekbarViews();
    public final String featureKey;
    /** The progress given by the caller, -1 for none. */
    public final int initialProgress;
    public final Button resetButton;

    public SeekbarContainerView(Context context, String featureKey, int initialProgress) {
        super(context);
        this.featureKey = featureKey;
        this.initialProgress = initialProgress;
        views.seekBar = new SeekBar(context);
        views.seekBar.setMax(255);
        resetButton = new Button(context);
        resetButton.setText("Reset");
        resetButton.setOnClickListener(new ClickDispatcher(20, this));
        addView(views.seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(resetButton);
    }
}
