package com.android.customization.model.color;

/** A colour option that the user makes up; it may name an icon pack to go with it. */
public class ColorCustomOption extends ColorOption {
    public String iconpack_name;

    public String getIconpack_name() {
        return iconpack_name;
    }
}
