/*
 * An ImageView that loads a picture through Glide at a given size, and keeps the address it was
 * last asked to load.
 */
package com.welrovan.cmnwidgetsdk.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** A picture of a widget, loaded at its size with rounded corners. */
public class SmoothImageView extends ImageView {
    public String url;

    public SmoothImageView(Context context) {
        super(context);
    }

    public void load(String url, int width, int height, int cornerRadius) {
        this.url = url;
        // Glide's RoundedCorners rejects a radius below one, so a radius of zero or less is raised
        // to one, which gives near-square corners.
        Glide.with(this).load(url).override(width, height).transform(new RoundedCorners(Math.max(1, cornerRadius))).into(this);
    }
}
