/*
 * Effect item whose arrays are indexed by subType. The constructor fills the style, images, counts
 * and sizes, while durations and pivots stay null and gravity stays false until assigned.
 */
package com.liveeffectlib.particle;

import com.liveeffectlib.LiveEffectItem;

/**
 * A particle effect of one BurstAnimator style. Each subType has an image and a particle count;
 * sizes (px), durations (ms) and pivots are per subType too (null: the style decides).
 */
public class ParticleItem extends LiveEffectItem {
    public int styleIndex;
    public int[] imageIds;
    public int[] counts;
    public int[] sizes;
    public int[] minDurations;
    public int[] maxDurations;
    public int[] pivots;
    public boolean gravity;

    public ParticleItem(String key, int styleIndex, int[] imageIds, int[] counts, int[] sizes) {
        super(key);
        this.styleIndex = styleIndex;
        this.imageIds = imageIds;
        this.counts = counts;
        this.sizes = sizes;
    }
}
