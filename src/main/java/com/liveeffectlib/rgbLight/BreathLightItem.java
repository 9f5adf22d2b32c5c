/*
 * Effect item for the breath light. The constructor sets the colours, speed and stroke size, and
 * breathValue stays 0 until assigned.
 */
package com.liveeffectlib.rgbLight;

import com.liveeffectlib.LiveEffectItem;

/** The breath light effect: the screen's border in its colours, fading in and out at its speed. */
public class BreathLightItem extends LiveEffectItem {
    public int[] colors;
    public int speed;
    public int size;
    /** How fast the light breathes, as the user set it. */
    public int breathValue;

    public BreathLightItem(String key, int[] colors, int speed, int size) {
        super(key);
        this.colors = colors;
        this.speed = speed;
        this.size = size;
    }
}
