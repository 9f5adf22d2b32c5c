package com.android.customization.model.color;

/** A colour choice of the colour screen. */
public abstract class ColorOption {
    /** Where the option comes from: "preset", "home_wallpaper" or "lock_wallpaper". */
    public String source;

    public String getSource() {
        return source;
    }
}
