/*
 * Shows a "Wallpapers" title and a More button side by side, in LinearLayout's default horizontal
 * orientation. The button's click goes through ViewClickDispatcher with kind 27 and this view.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ViewClickDispatcher;

/** The feed of the store's wallpapers, with a button that opens the store on them. */
public class WallpaperFeedView extends LinearLayout {
    public final Button moreButton;

    public WallpaperFeedView(Context context) {
        super(context);
        TextView title = new TextView(context);
        title.setText("Wallpapers");
        moreButton = new Button(context);
        moreButton.setText("More");
        moreButton.setOnClickListener(new ViewClickDispatcher(27, this));
        addView(title);
        addView(moreButton);
    }
}
