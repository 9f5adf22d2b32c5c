/*
 * Builds a vertical column of four 0 to 255 sliders above a hex text field. setColor fills both
 * the sliders and the text, and typing exactly eight hex digits moves the sliders. getColor
 * rebuilds the colour from the sliders only, so the text is never read back directly.
 */
package com.liveeffectlib.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/** Picks a colour with one slider per channel (alpha, red, green, blue) or as AARRGGBB hex text. */
public class ColorPickerLayout extends LinearLayout {
    /**
     * Index 0 is alpha, 1 red, 2 green and 3 blue; setSliders and getColor both rely on this
     * order.
     */
    private final SeekBar[] sliders = new SeekBar[4];
    public final EditText hexField;

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < 4; i++) {
            sliders[i] = new SeekBar(context);
            sliders[i].setMax(255);
            addView(sliders[i]);
        }
        hexField = new EditText(context);
        hexField.setHint("AARRGGBB");
        hexField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a full eight-digit entry is parsed, and shorter text leaves the sliders as
                // they were. Parsing as a long and then casting keeps values above 7FFFFFFF:
                // FF0000FF parses to 4278190335 and casts to the int 0xFF0000FF, where
                // Integer.parseInt would throw.
                if (s.length() == 8) {
                    try {
                        setSliders((int) Long.parseLong(s.toString(), 16));
                    } catch (NumberFormatException e) {
                        // not a colour yet: the sliders stay
                    }
                }
            }
        });
        addView(hexField);
    }

    public void setHexValueEnabled(boolean enabled) {
        hexField.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setAlphaSliderVisible(boolean visible) {
        sliders[0].setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        setSliders(color);
        // %08X prints a negative int as its unsigned hex, eight digits. Setting the text fires
        // afterTextChanged, which parses the same digits and sets the sliders again to the same
        // values.
        hexField.setText(String.format("%08X", color));
    }

    private void setSliders(int color) {
        sliders[0].setProgress(Color.alpha(color));
        sliders[1].setProgress(Color.red(color));
        sliders[2].setProgress(Color.green(color));
        sliders[3].setProgress(Color.blue(color));
    }

    /** The colour set on the sliders; opaque while the alpha slider is hidden. */
    public int getColor() {
        // A hidden alpha slider keeps its progress but is ignored: progress 128 while hidden still
        // gives alpha 255.
        int alpha = sliders[0].getVisibility() == View.VISIBLE ? sliders[0].getProgress() : 255;
        return Color.argb(alpha, sliders[1].getProgress(), sliders[2].getProgress(), sliders[3].getProgress());
    }
}
