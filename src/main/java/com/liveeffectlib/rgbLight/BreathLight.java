/*
 * Renders a stroked rectangle over the size last given to onSizeChanged, in colors[0] with an
 * alpha that rises and falls with time. Speed and colours come from the item and can be changed
 * later. draw reads them on each call, so it must be called repeatedly to animate.
 */
package com.liveeffectlib.rgbLight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import unnamed.EffectRenderer;

/** Draws the breath light: a border round the screen in its first colour, fading in and out. */
public class BreathLight extends EffectRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int speed;
    public int[] colors;
    private int width, height;

    public BreathLight(BreathLightItem item) {
        // A speed of 0 or below becomes 1. At 0 the phase would stay at 0, and the light would
        // stay invisible.
        speed = Math.max(1, item.speed);
        colors = item.colors;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(item.size);
    }

    /** Breathes at the given speed, at least once every 2 s. */
    public void setBreathValue(int value) {
        speed = Math.max(1, value);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        // One breath, in and out, every 2000 / speed ms.
        float phase = SystemClock.uptimeMillis() * speed % 2000 / 1000f;
        paint.setColor(colors[0]);
        // The phase runs from 0 to 2, and alpha climbs in the first half and falls in the second:
        // phase 0.5 and phase 1.5 both give 127, and phase 1 gives 255. Alpha is set after
        // setColor, which would otherwise replace it with the colour's own.
        paint.setAlpha((int) (255 * (phase < 1 ? phase : 2 - phase)));
        canvas.drawRect(0, 0, width, height, paint);
    }
}
