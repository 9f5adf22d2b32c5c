/*
 * A ConstraintLayout that can be inflated from XML through the two-argument constructor, and that
 * always paints itself with a BlurBackgroundDrawable built on one fixed ARGB colour.
 */
package com.liblauncher.blur.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BlurBackgroundDrawable;

/** A panel laid over the wallpaper with a translucent white blur colour behind it. */
public class BlurConstraintLayout extends ConstraintLayout {
    public BlurConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0xB3 is 179 of 255, about 70% opaque.
        setBackground(new BlurBackgroundDrawable(0xB3FFFFFF));
    }
}
