package com.liveeffectlib.rgbLight.GL;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import unnamed.EffectRenderer;

/** Draws the GL edge light: a border whose colour follows the effect mode, at the set brightness. */
public class RGBLightGL extends EffectRenderer {
    private static final int[] MODE_COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width, height;

    public RGBLightGL() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
        applySettings(0, 255);
    }

    public void applySettings(int mode, int brightness) {
        paint.setColor(MODE_COLORS[mode % MODE_COLORS.length]);
        paint.setAlpha(brightness);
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
