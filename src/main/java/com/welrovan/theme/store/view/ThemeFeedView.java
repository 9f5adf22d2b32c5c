/*
 * Shows a "Themes" title and a More button side by side, in LinearLayout's default horizontal
 * orientation. The button's click goes through ClickDispatcher with kind 27 and this view.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ClickDispatcher;

/** The feed of the store's themes, with a button that opens the store on them. */
public class ThemeFeedView extends LinearLayout {
    public final Button moreButton;

    public ThemeFeedView(Context context) {
        super(context);
        TextView title = new TextView(context);
        title.setText("Themes");
        moreButton = new Button(context);
        moreButton.setText("More");
        moreButton.setOnClickListener(new ClickDispatcher(27, this));
        addView(title);
        addView(moreButton);
    }
}
