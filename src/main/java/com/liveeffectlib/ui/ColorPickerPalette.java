/*
 * A horizontal row holding one custom-colour button. Its click goes to a ViewActionListener built
 * with this palette, and the owning ColorPickerFragment is kept in a public field.
 */
package com.liveeffectlib.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.R;

import unnamed.ColorPickerFragment;
import unnamed.ViewActionListener;

/** The colour palette of a colour picker; its custom cell opens the custom colour dialog. */
public class ColorPickerPalette extends LinearLayout {
    public final ColorPickerFragment colorPickerFragment;

    public ColorPickerPalette(Context context, ColorPickerFragment colorPickerFragment) {
        super(context);
        this.colorPickerFragment = colorPickerFragment;
        Button custom = new Button(context);
        custom.setText(R.string.color_custom);
        custom.setOnClickListener(new ViewActionListener(6, this));
        addView(custom);
    }
}
