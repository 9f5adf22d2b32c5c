/*
 * Fills its area with a diagonal gradient, from first at the top-left to second at the
 * bottom-right. The shader depends on both the size and the colours, so it is rebuilt whenever
 * either changes.
 */
package com.liveeffectlib.rgbLight;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import unnamed.EffectRenderer;

/** Draws the RGB edge light: a border shading from its first colour to its second. */
public class RGBLight extends EffectRenderer {
    public final Paint paint = new Paint();
    public int first, second;
    private int width, height;

    public void setColors(int first, int second) {
        this.first = first;
        this.second = second;
        // Rebuilds the shader at the stored size, which is 0 by 0 until the first onSizeChanged.
        onSizeChanged(width, height);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        // CLAMP repeats the end colours beyond the gradient line.
        paint.setShader(new LinearGradient(0, 0, width, height, first, second, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, paint);
    }
}
