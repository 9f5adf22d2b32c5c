/*
 * Holds at most one EffectRenderer, picked in setLiveEffectItem by the class of the item, and
 * drives it. Size changes are forwarded to it, and onDraw draws and then asks for the next frame,
 * so the view redraws on every frame while a renderer is set. onPause and release pass through to
 * the renderer, and release also drops it, which ends the draw loop.
 */
package com.liveeffectlib;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.liveeffectlib.footprint.FootPrintItem;
import com.liveeffectlib.particle.ParticleItem;
import com.liveeffectlib.rgbLight.BreathLight;
import com.liveeffectlib.rgbLight.BreathLightItem;

import unnamed.EffectRenderer;
import unnamed.FootPrintRenderer;
import unnamed.ParticleEffect;

/** Shows the chosen live effect, redrawn every frame by the renderer made for its item. */
public class LiveEffectPreviewView extends View {
    public EffectRenderer renderer;

    public LiveEffectPreviewView(Context context) {
        super(context);
    }

    public void setLiveEffectItem(LiveEffectItem item) {
        // The old renderer is freed first. An item of none of the three classes then leaves
        // renderer null, and the preview draws nothing.
        release();
        if (item instanceof FootPrintItem) renderer = new FootPrintRenderer(getContext(), item);
        else if (item instanceof ParticleItem) renderer = new ParticleEffect(getContext(), (ParticleItem) item);
        else if (item instanceof BreathLightItem) renderer = new BreathLight((BreathLightItem) item);
        // If the view has already been laid out, the new renderer gets the current size now,
        // because onSizeChanged will not fire again for an unchanged size. Before the first
        // layout, onSizeChanged delivers the size instead.
        if (renderer != null && getWidth() > 0) renderer.onSizeChanged(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (renderer != null) renderer.onSizeChanged(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returning without posting another frame stops the animation loop.
        if (renderer == null) return;
        renderer.draw(canvas);
        // Queues another onDraw for the next display frame, which makes the preview animate.
        postInvalidateOnAnimation();
    }

    /** The breath light being shown, or null when another effect shows. */
    public BreathLight getBreathLight() {
        return renderer instanceof BreathLight ? (BreathLight) renderer : null;
    }

    public void onPause() {
        // Pausing keeps the renderer, so onDraw goes on requesting frames; only release stops
        // that.
        if (renderer != null) renderer.onPause();
    }

    public void release() {
        if (renderer != null) renderer.release();
        renderer = null;
    }

    /** The RGB edge light being shown, or null when another effect shows. */
    public com.liveeffectlib.rgbLight.RGBLight getRGBLight() {
        return renderer instanceof com.liveeffectlib.rgbLight.RGBLight ? (com.liveeffectlib.rgbLight.RGBLight) renderer : null;
    }

    /** The GL edge light being shown, or null when another effect shows. */
    public com.liveeffectlib.rgbLight.GL.RGBLightGL getRGBLightGL() {
        return renderer instanceof com.liveeffectlib.rgbLight.GL.RGBLightGL ? (com.liveeffectlib.rgbLight.GL.RGBLightGL) renderer : null;
    }
}
