/*
 * Effect item for print images; the varargs constructor sets useResources and keeps the given
 * drawable ids, while paths stays null until assigned.
 */
package com.liveeffectlib.footprint;

import com.liveeffectlib.LiveEffectItem;

/** The footprint effect: one or two print images, as drawable ids or as file paths. */
public class FootPrintItem extends LiveEffectItem {
    public boolean useResources;
    public int[] resourceIds;
    public String[] paths;

    public FootPrintItem(String key, int... resourceIds) {
        super(key);
        this.useResources = true;
        this.resourceIds = resourceIds;
    }
}
