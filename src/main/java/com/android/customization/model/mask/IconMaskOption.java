/*
 * Plain holder whose transform starts as the identity, with scale 1 and both offsets 0, until a
 * caller changes them.
 */
package com.android.customization.model.mask;

/** An icon shape: its mask's name, and how the icon is scaled and moved inside it. */
public class IconMaskOption {
    public String iconMaskName;
    public float scale = 1f;
    public float offsetX;
    public float offsetY;

    public IconMaskOption(String iconMaskName) {
        this.iconMaskName = iconMaskName;
    }
}
