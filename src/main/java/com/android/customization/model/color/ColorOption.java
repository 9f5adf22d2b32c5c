package com.android.customization.model.color;

/** A colour choice of the colour screen. */
public abstract class ColorOption {
}
