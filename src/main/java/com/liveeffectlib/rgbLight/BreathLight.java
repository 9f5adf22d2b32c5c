package com.liveeffectlib.rgbLight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.SystemClock;

import unnamed.EffectRenderer;

/** Draws the breath light: a border round the screen in the light's colours, fading in and out. */
public class BreathLight extends EffectRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final long start = SystemClock.uptimeMillis();
    private final int speed;
    private int[] colors;
    private int width;
    private int height;

    public BreathLight(BreathLightItem item) {
        speed = Math.max(1, item.speed);
        colors = item.colors;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(item.size);
    }


    public void setColors(int[] colors) {
        this.colors = colors;
        onSizeChanged(width, height);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        paint.setShader(colors.length > 1 ? new SweepGradient(width / 2f, height / 2f, colors, null) : null);
        paint.setColor(colors.length > 0 ? colors[0] : 0);
    }

    @Override
    public void draw(Canvas canvas) {
        // One breath (in and out) every 2000 / speed ms.
        float phase = ((SystemClock.uptimeMillis() - start) * speed % 2000) / 1000f;
        paint.setAlpha((int) (255 * (phase < 1 ? phase : 2 - phase)));
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, width - inset, height - inset, paint);
    }
}
