/*
 * Keeps an icon's title and two ColorInfo objects, each getter returning the same shared instance,
 * so colour edits made through getColor or getFill change this config.
 */
package com.iconlib.edit.studio.bean;

import android.graphics.Color;

/** The icon that the studio edits. */
public class IconConfig {
    private final String title;
    private final ColorInfo color;
    private final ColorInfo fill;

    public IconConfig(String title, ColorInfo color, ColorInfo fill, String background, String foreground, int size, String shape) {
        this.title = title;
        // A null colour falls back to black and a null fill to white, so neither getter ever
        // returns null.
        this.color = color != null ? color : new ColorInfo(Color.BLACK);
        this.fill = fill != null ? fill : new ColorInfo(Color.WHITE);
    }

    public String getTitle() {
        return title;
    }

    public ColorInfo getColor() {
        return color;
    }

    public ColorInfo getFill() {
        return fill;
    }
}
