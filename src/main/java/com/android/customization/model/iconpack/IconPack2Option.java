/*
 * Plain holder whose four fields are all filled by the constructor and stay public and mutable
 * afterwards; only icon_shape also has a getter.
 */
package com.android.customization.model.iconpack;

/** An icon pack as the picker shows and the app stores it (as JSON). */
public class IconPack2Option {
    public String name;
    public String preview_url;
    public String icon_shape;
    public int previewRes;

    public IconPack2Option(String name, String previewUrl, String iconShape, int previewRes) {
        this.name = name;
        this.preview_url = previewUrl;
        this.icon_shape = iconShape;
        this.previewRes = previewRes;
    }

    public String getIcon_shape() {
        return icon_shape;
    }
}
