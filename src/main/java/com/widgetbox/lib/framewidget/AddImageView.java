/*
 * An ImageView whose foreground is the platform's add icon until setDrawAdd(false) clears it. The
 * foreground draws over any image that is set.
 */
package com.widgetbox.lib.framewidget;

import android.content.Context;
import android.widget.ImageView;

/** A photo slot of a frame; while drawAdd is on it shows a "+" to say a photo can be added. */
public class AddImageView extends ImageView {

    public AddImageView(Context context) {
        super(context);
        setDrawAdd(true);
    }

    public void setDrawAdd(boolean drawAdd) {
        setForeground(drawAdd ? getContext().getDrawable(android.R.drawable.ic_input_add) : null);
    }
}
