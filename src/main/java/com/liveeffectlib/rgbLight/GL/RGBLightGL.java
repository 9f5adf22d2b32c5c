/*
 * Fills the area given to onSizeChanged with one paint colour. applySettings picks a fully
 * saturated, fully bright hue from the mode and uses brightness as the colour's alpha.
 */
package com.liveeffectlib.rgbLight.GL;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import unnamed.EffectRenderer;

/** Draws the GL edge light: a border whose hue follows the effect mode, at the set brightness. */
public class RGBLightGL extends EffectRenderer {
    public final Paint paint = new Paint();
    private int width, height;

    public void applySettings(int mode, int brightness) {
        // The hue steps 120 degrees per mode and wraps at 360: mode 0 gives red, 1 green, 2 blue,
        // and 3 red again. HSVToColor takes alpha first, so brightness 128 gives a
        // half-transparent colour.
        paint.setColor(Color.HSVToColor(brightness, new float[]{mode * 120 % 360, 1, 1}));
    }

    @Override
    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, paint);
    }
}
