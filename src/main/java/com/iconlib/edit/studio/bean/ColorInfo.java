/*
 * A mutable int colour; every holder of the same instance sees a change made in place.
 */
package com.iconlib.edit.studio.bean;

/** A colour that the icon studio edits; the colour sheets change it in place. */
public class ColorInfo {
    public int color;

    public ColorInfo(int color) {
        this.color = color;
    }
}
