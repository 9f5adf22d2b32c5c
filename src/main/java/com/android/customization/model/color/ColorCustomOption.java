/*
 * Holds a custom colour option's colours as ColorCustomInfo entries, along with the screen group
 * in tag and an icon pack name. The constructor stores the given list itself rather than a copy,
 * so getForegroundColors returns that same list and changes made through either reference are
 * shared.
 */
package com.android.customization.model.color;

import java.util.List;

/** A colour option that the user makes up from colours, each of a kind ("color_normal" for a plain colour). */
public class ColorCustomOption extends ColorOption {
    private final List<ColorCustomInfo> foregroundColors;
    /**
     * Null until setIconpack_name is called, because the constructor does not set it.
     */
    private String iconpack_name;

    public ColorCustomOption(List<ColorCustomInfo> foregroundColors) {
        this.foregroundColors = foregroundColors;
    }

    public List<ColorCustomInfo> getForegroundColors() {
        return foregroundColors;
    }

    /** The group of the colour screen that the option is listed under; null for none. */
    public String tag;

    public String getTag() {
        return tag;
    }

    public String getIconpack_name() {
        return iconpack_name;
    }

    public void setIconpack_name(String iconpackName) {
        this.iconpack_name = iconpackName;
    }

    /** One colour of a custom option, with its kind. */
    public static class ColorCustomInfo {
        private final String type;

        public ColorCustomInfo(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
