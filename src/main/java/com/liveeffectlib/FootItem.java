/*
 * Builds a trail of stepCount FootStep objects whose flag alternates, so steps 0, 2 and 4 get true
 * and steps 1, 3 and 5 get false. color and startTime are left for callers to set.
 */
package com.liveeffectlib;

import java.util.ArrayList;

import unnamed.FootStep;

/** One footprint trail: its prints alternate between the two feet. */
public class FootItem {
    public int color;
    public ArrayList steps = new ArrayList();
    public int duration;
    public int fadeDuration;
    public long startTime;

    public FootItem(int stepCount, int duration, int fadeDuration) {
        for (int i = 0; i < stepCount; i++) steps.add(new FootStep(i % 2 == 0));
        this.duration = duration;
        this.fadeDuration = fadeDuration;
    }
}
