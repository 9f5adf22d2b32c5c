/*
 * Builds the section in code, with the title text to the left of the More button because a
 * LinearLayout is horizontal by default. Neither view gets a listener here, so clicks are handled
 * by whoever holds the public fields.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The picker's section of recommended wallpapers, with a button for more of them. */
public class WallpaperRecommendSectionView extends LinearLayout {
    public final TextView title;
    public final Button moreButton;

    public WallpaperRecommendSectionView(Context context) {
        super(context);
        title = new TextView(context);
        title.setText("Recommended wallpapers");
        moreButton = new Button(context);
        moreButton.setText("More");
        addView(title);
        addView(moreButton);
    }
}
